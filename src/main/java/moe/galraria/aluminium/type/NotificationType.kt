/*
 * Mirrors the GraphQL enum NotificationType: seventeen values, each rawValue equal to its
 * constant's name, and UNKNOWN__ returned by safeValueOf for any other string, so the lookup
 * yields a constant for every input rather than throwing.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class NotificationType(
  public val rawValue: String,
) {
  ACTIVITY_MESSAGE("ACTIVITY_MESSAGE"),
  /**
   * Distinct from LikeableType.ACTIVITY_REPLY even though the raw string is the same; each enum is
   * matched only against its own entries.
   */
  ACTIVITY_REPLY("ACTIVITY_REPLY"),
  FOLLOWING("FOLLOWING"),
  ACTIVITY_MENTION("ACTIVITY_MENTION"),
  THREAD_COMMENT_MENTION("THREAD_COMMENT_MENTION"),
  THREAD_SUBSCRIBED("THREAD_SUBSCRIBED"),
  THREAD_COMMENT_REPLY("THREAD_COMMENT_REPLY"),
  AIRING("AIRING"),
  ACTIVITY_LIKE("ACTIVITY_LIKE"),
  ACTIVITY_REPLY_LIKE("ACTIVITY_REPLY_LIKE"),
  THREAD_LIKE("THREAD_LIKE"),
  ACTIVITY_REPLY_SUBSCRIBED("ACTIVITY_REPLY_SUBSCRIBED"),
  RELATED_MEDIA_ADDITION("RELATED_MEDIA_ADDITION"),
  MEDIA_DATA_CHANGE("MEDIA_DATA_CHANGE"),
  MEDIA_MERGE("MEDIA_MERGE"),
  MEDIA_DELETION("MEDIA_DELETION"),
  THREAD_COMMENT_LIKE("THREAD_COMMENT_LIKE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * The lookup is a linear scan over eighteen entries comparing strings exactly: "AIRING" gives
   * AIRING, "Airing" gives UNKNOWN__, and "UNKNOWN__" itself matches UNKNOWN__ because entries
   * includes it.
   */
  public companion object {
    /**
     * The seventeen schema strings in constant order; UNKNOWN__ is not among them.
     */
    public val type: EnumType = EnumType("NotificationType", listOf("ACTIVITY_MESSAGE", "ACTIVITY_REPLY", "FOLLOWING", "ACTIVITY_MENTION", "THREAD_COMMENT_MENTION", "THREAD_SUBSCRIBED", "THREAD_COMMENT_REPLY", "AIRING", "ACTIVITY_LIKE", "ACTIVITY_REPLY_LIKE", "THREAD_LIKE", "ACTIVITY_REPLY_SUBSCRIBED", "RELATED_MEDIA_ADDITION", "MEDIA_DATA_CHANGE", "MEDIA_MERGE", "MEDIA_DELETION", "THREAD_COMMENT_LIKE"))

    /**
     * All [NotificationType] known at compile time
     */
    public val knownEntries: List<NotificationType>
      get() = listOf(
        ACTIVITY_MESSAGE, ACTIVITY_REPLY, FOLLOWING, ACTIVITY_MENTION, THREAD_COMMENT_MENTION, THREAD_SUBSCRIBED, THREAD_COMMENT_REPLY, AIRING, ACTIVITY_LIKE, ACTIVITY_REPLY_LIKE, THREAD_LIKE, ACTIVITY_REPLY_SUBSCRIBED, RELATED_MEDIA_ADDITION, MEDIA_DATA_CHANGE, MEDIA_MERGE, MEDIA_DELETION, THREAD_COMMENT_LIKE)

    /**
     * Returns the [NotificationType] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): NotificationType = NotificationType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
