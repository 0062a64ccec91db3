/*
 * Mirrors the GraphQL enum MediaSource: fifteen values, each with rawValue equal to its constant's
 * name, and UNKNOWN__ as what safeValueOf returns for any string outside them.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class MediaSource(
  public val rawValue: String,
) {
  ORIGINAL("ORIGINAL"),
  /**
   * MANGA, ANIME and NOVEL share names with constants of other enums in this package, but they are
   * distinct values and never equal those.
   */
  MANGA("MANGA"),
  LIGHT_NOVEL("LIGHT_NOVEL"),
  VISUAL_NOVEL("VISUAL_NOVEL"),
  VIDEO_GAME("VIDEO_GAME"),
  OTHER("OTHER"),
  NOVEL("NOVEL"),
  DOUJINSHI("DOUJINSHI"),
  ANIME("ANIME"),
  WEB_NOVEL("WEB_NOVEL"),
  LIVE_ACTION("LIVE_ACTION"),
  GAME("GAME"),
  COMIC("COMIC"),
  MULTIMEDIA_PROJECT("MULTIMEDIA_PROJECT"),
  PICTURE_BOOK("PICTURE_BOOK"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * knownEntries builds a new fifteen-item list on each read and omits UNKNOWN__;
   * safeValueOf("WEB_NOVEL") gives WEB_NOVEL, while "web_novel" gives UNKNOWN__.
   */
  public companion object {
    public val type: EnumType = EnumType("MediaSource", listOf("ORIGINAL", "MANGA", "LIGHT_NOVEL", "VISUAL_NOVEL", "VIDEO_GAME", "OTHER", "NOVEL", "DOUJINSHI", "ANIME", "WEB_NOVEL", "LIVE_ACTION", "GAME", "COMIC", "MULTIMEDIA_PROJECT", "PICTURE_BOOK"))

    /**
     * All [MediaSource] known at compile time
     */
    public val knownEntries: List<MediaSource>
      get() = listOf(
        ORIGINAL, MANGA, LIGHT_NOVEL, VISUAL_NOVEL, VIDEO_GAME, OTHER, NOVEL, DOUJINSHI, ANIME, WEB_NOVEL, LIVE_ACTION, GAME, COMIC, MULTIMEDIA_PROJECT, PICTURE_BOOK)

    /**
     * Returns the [MediaSource] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): MediaSource = MediaSource.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
