/*
 * Mirrors the GraphQL enum StaffSort: ten values, each rawValue equal to its constant's name, and
 * UNKNOWN__ as safeValueOf's result for anything else.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class StaffSort(
  public val rawValue: String,
) {
  ID("ID"),
  /**
   * Most keys come as a plain constant and a _DESC twin with its own raw string; SEARCH_MATCH and
   * RELEVANCE have no twin.
   */
  ID_DESC("ID_DESC"),
  ROLE("ROLE"),
  ROLE_DESC("ROLE_DESC"),
  LANGUAGE("LANGUAGE"),
  LANGUAGE_DESC("LANGUAGE_DESC"),
  SEARCH_MATCH("SEARCH_MATCH"),
  FAVOURITES("FAVOURITES"),
  FAVOURITES_DESC("FAVOURITES_DESC"),
  RELEVANCE("RELEVANCE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * Lookup is exact: "ROLE_DESC" gives ROLE_DESC, "role_desc" gives UNKNOWN__. StaffSort.ID and
   * the ID constants of ThreadSort and UserSort are different values despite equal raw strings.
   */
  public companion object {
    public val type: EnumType = EnumType("StaffSort", listOf("ID", "ID_DESC", "ROLE", "ROLE_DESC", "LANGUAGE", "LANGUAGE_DESC", "SEARCH_MATCH", "FAVOURITES", "FAVOURITES_DESC", "RELEVANCE"))

    /**
     * All [StaffSort] known at compile time
     */
    public val knownEntries: List<StaffSort>
      get() = listOf(
        ID, ID_DESC, ROLE, ROLE_DESC, LANGUAGE, LANGUAGE_DESC, SEARCH_MATCH, FAVOURITES, FAVOURITES_DESC, RELEVANCE)

    /**
     * Returns the [StaffSort] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): StaffSort = StaffSort.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
