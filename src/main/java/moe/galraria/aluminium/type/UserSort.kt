/*
 * Mirrors the GraphQL enum UserSort: nine values, rawValue always equal to the constant's name,
 * and UNKNOWN__ for anything safeValueOf cannot match.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class UserSort(
  public val rawValue: String,
) {
  ID("ID"),
  /**
   * Each key except SEARCH_MATCH has a plain constant and a _DESC twin with a distinct raw string.
   */
  ID_DESC("ID_DESC"),
  USERNAME("USERNAME"),
  USERNAME_DESC("USERNAME_DESC"),
  WATCHED_TIME("WATCHED_TIME"),
  WATCHED_TIME_DESC("WATCHED_TIME_DESC"),
  CHAPTERS_READ("CHAPTERS_READ"),
  CHAPTERS_READ_DESC("CHAPTERS_READ_DESC"),
  SEARCH_MATCH("SEARCH_MATCH"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * "CHAPTERS_READ" gives CHAPTERS_READ and "CHAPTERS_READ_DESC" gives CHAPTERS_READ_DESC, because
   * the comparison is whole-string equality; any other casing gives UNKNOWN__.
   */
  public companion object {
    public val type: EnumType = EnumType("UserSort", listOf("ID", "ID_DESC", "USERNAME", "USERNAME_DESC", "WATCHED_TIME", "WATCHED_TIME_DESC", "CHAPTERS_READ", "CHAPTERS_READ_DESC", "SEARCH_MATCH"))

    /**
     * All [UserSort] known at compile time
     */
    public val knownEntries: List<UserSort>
      get() = listOf(
        ID, ID_DESC, USERNAME, USERNAME_DESC, WATCHED_TIME, WATCHED_TIME_DESC, CHAPTERS_READ, CHAPTERS_READ_DESC, SEARCH_MATCH)

    /**
     * Returns the [UserSort] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): UserSort = UserSort.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
