/*
 * Mirrors the GraphQL enum MediaRelation: thirteen schema values, each with rawValue equal to its
 * constant's name, plus UNKNOWN__ for any other string.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class MediaRelation(
  public val rawValue: String,
) {
  ADAPTATION("ADAPTATION"),
  PREQUEL("PREQUEL"),
  SEQUEL("SEQUEL"),
  PARENT("PARENT"),
  SIDE_STORY("SIDE_STORY"),
  CHARACTER("CHARACTER"),
  SUMMARY("SUMMARY"),
  ALTERNATIVE("ALTERNATIVE"),
  SPIN_OFF("SPIN_OFF"),
  OTHER("OTHER"),
  SOURCE("SOURCE"),
  COMPILATION("COMPILATION"),
  CONTAINS("CONTAINS"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * safeValueOf walks entries in declaration order and returns the first exact rawValue match, so
   * "SPIN_OFF" gives SPIN_OFF and "SPIN-OFF" gives UNKNOWN__; since entries contains UNKNOWN__
   * itself, "UNKNOWN__" also maps to it.
   */
  public companion object {
    /**
     * Lists the thirteen schema values in the same order as the constants and leaves UNKNOWN__
     * out.
     */
    public val type: EnumType = EnumType("MediaRelation", listOf("ADAPTATION", "PREQUEL", "SEQUEL", "PARENT", "SIDE_STORY", "CHARACTER", "SUMMARY", "ALTERNATIVE", "SPIN_OFF", "OTHER", "SOURCE", "COMPILATION", "CONTAINS"))

    /**
     * All [MediaRelation] known at compile time
     */
    public val knownEntries: List<MediaRelation>
      get() = listOf(
        ADAPTATION, PREQUEL, SEQUEL, PARENT, SIDE_STORY, CHARACTER, SUMMARY, ALTERNATIVE, SPIN_OFF, OTHER, SOURCE, COMPILATION, CONTAINS)

    /**
     * Returns the [MediaRelation] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): MediaRelation = MediaRelation.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
