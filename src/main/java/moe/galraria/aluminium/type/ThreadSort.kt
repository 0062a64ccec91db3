/*
 * Mirrors the GraphQL enum ThreadSort: sixteen values, each rawValue equal to its constant's name,
 * plus UNKNOWN__ for strings outside them.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class ThreadSort(
  public val rawValue: String,
) {
  ID("ID"),
  /**
   * Keys come in pairs of a plain constant and a _DESC twin, each with its own raw string;
   * IS_STICKY and SEARCH_MATCH stand alone.
   */
  ID_DESC("ID_DESC"),
  TITLE("TITLE"),
  TITLE_DESC("TITLE_DESC"),
  CREATED_AT("CREATED_AT"),
  CREATED_AT_DESC("CREATED_AT_DESC"),
  UPDATED_AT("UPDATED_AT"),
  UPDATED_AT_DESC("UPDATED_AT_DESC"),
  REPLIED_AT("REPLIED_AT"),
  REPLIED_AT_DESC("REPLIED_AT_DESC"),
  REPLY_COUNT("REPLY_COUNT"),
  REPLY_COUNT_DESC("REPLY_COUNT_DESC"),
  VIEW_COUNT("VIEW_COUNT"),
  VIEW_COUNT_DESC("VIEW_COUNT_DESC"),
  IS_STICKY("IS_STICKY"),
  SEARCH_MATCH("SEARCH_MATCH"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * safeValueOf scans entries in order comparing exactly, so "VIEW_COUNT" gives VIEW_COUNT, never
   * VIEW_COUNT_DESC, and "view_count" gives UNKNOWN__; knownEntries is rebuilt on each read and
   * omits UNKNOWN__.
   */
  public companion object {
    public val type: EnumType = EnumType("ThreadSort", listOf("ID", "ID_DESC", "TITLE", "TITLE_DESC", "CREATED_AT", "CREATED_AT_DESC", "UPDATED_AT", "UPDATED_AT_DESC", "REPLIED_AT", "REPLIED_AT_DESC", "REPLY_COUNT", "REPLY_COUNT_DESC", "VIEW_COUNT", "VIEW_COUNT_DESC", "IS_STICKY", "SEARCH_MATCH"))

    /**
     * All [ThreadSort] known at compile time
     */
    public val knownEntries: List<ThreadSort>
      get() = listOf(
        ID, ID_DESC, TITLE, TITLE_DESC, CREATED_AT, CREATED_AT_DESC, UPDATED_AT, UPDATED_AT_DESC, REPLIED_AT, REPLIED_AT_DESC, REPLY_COUNT, REPLY_COUNT_DESC, VIEW_COUNT, VIEW_COUNT_DESC, IS_STICKY, SEARCH_MATCH)

    /**
     * Returns the [ThreadSort] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): ThreadSort = ThreadSort.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
