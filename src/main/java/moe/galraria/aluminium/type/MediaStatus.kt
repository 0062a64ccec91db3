/*
 * Mirrors the GraphQL enum MediaStatus; each constant's rawValue is its schema string and equals
 * its name, and safeValueOf turns strings back into constants without throwing on unknown ones.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class MediaStatus(
  public val rawValue: String,
) {
  FINISHED("FINISHED"),
  RELEASING("RELEASING"),
  NOT_YET_RELEASED("NOT_YET_RELEASED"),
  CANCELLED("CANCELLED"),
  HIATUS("HIATUS"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The five schema values in constant order; UNKNOWN__ is not part of the schema description.
     */
    public val type: EnumType = EnumType("MediaStatus", listOf("FINISHED", "RELEASING", "NOT_YET_RELEASED", "CANCELLED", "HIATUS"))

    /**
     * All [MediaStatus] known at compile time
     */
    public val knownEntries: List<MediaStatus>
      get() = listOf(
        FINISHED, RELEASING, NOT_YET_RELEASED, CANCELLED, HIATUS)

    /**
     * Returns the [MediaStatus] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): MediaStatus = MediaStatus.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
