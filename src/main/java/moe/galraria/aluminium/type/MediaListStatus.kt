/*
 * Mirrors the GraphQL enum MediaListStatus; each constant carries its schema string in rawValue,
 * identical to its name, and safeValueOf converts a string back without ever throwing.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class MediaListStatus(
  public val rawValue: String,
) {
  CURRENT("CURRENT"),
  PLANNING("PLANNING"),
  COMPLETED("COMPLETED"),
  DROPPED("DROPPED"),
  PAUSED("PAUSED"),
  REPEATING("REPEATING"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * knownEntries returns a new six-item list on every read, while entries also holds UNKNOWN__;
   * safeValueOf("REPEATING") gives REPEATING.
   */
  public companion object {
    public val type: EnumType = EnumType("MediaListStatus", listOf("CURRENT", "PLANNING", "COMPLETED", "DROPPED", "PAUSED", "REPEATING"))

    /**
     * All [MediaListStatus] known at compile time
     */
    public val knownEntries: List<MediaListStatus>
      get() = listOf(
        CURRENT, PLANNING, COMPLETED, DROPPED, PAUSED, REPEATING)

    /**
     * Returns the [MediaListStatus] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): MediaListStatus = MediaListStatus.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
