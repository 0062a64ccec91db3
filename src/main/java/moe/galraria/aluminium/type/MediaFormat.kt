/*
 * Mirrors the GraphQL enum MediaFormat with ten schema values plus the fallback UNKNOWN__; each
 * rawValue equals its constant's name, and safeValueOf maps incoming strings back to constants.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class MediaFormat(
  public val rawValue: String,
) {
  TV("TV"),
  TV_SHORT("TV_SHORT"),
  MOVIE("MOVIE"),
  SPECIAL("SPECIAL"),
  OVA("OVA"),
  ONA("ONA"),
  MUSIC("MUSIC"),
  MANGA("MANGA"),
  NOVEL("NOVEL"),
  ONE_SHOT("ONE_SHOT"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * The lookup scans entries, which include UNKNOWN__, and matches exactly: "ONA" gives ONA, while
   * "Ona" or "ONA " gives UNKNOWN__.
   */
  public companion object {
    public val type: EnumType = EnumType("MediaFormat", listOf("TV", "TV_SHORT", "MOVIE", "SPECIAL", "OVA", "ONA", "MUSIC", "MANGA", "NOVEL", "ONE_SHOT"))

    /**
     * All [MediaFormat] known at compile time
     */
    public val knownEntries: List<MediaFormat>
      get() = listOf(
        TV, TV_SHORT, MOVIE, SPECIAL, OVA, ONA, MUSIC, MANGA, NOVEL, ONE_SHOT)

    /**
     * Returns the [MediaFormat] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): MediaFormat = MediaFormat.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
