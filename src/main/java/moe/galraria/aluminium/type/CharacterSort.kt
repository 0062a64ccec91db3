/*
 * Maps the server's character sort strings to constants, with UNKNOWN__ for anything else. The
 * known values are listed both in the schema type and in knownEntries.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class CharacterSort(
  public val rawValue: String,
) {
  ID("ID"),
  ID_DESC("ID_DESC"),
  ROLE("ROLE"),
  ROLE_DESC("ROLE_DESC"),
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
   * safeValueOf searches every entry, UNKNOWN__ included: "ROLE_DESC" gives ROLE_DESC, "UNKNOWN__"
   * matches itself, and "role" gives UNKNOWN__. knownEntries builds a new list on each access.
   */
  public companion object {
    /**
     * Lists the eight known values in the same order as the constants.
     */
    public val type: EnumType = EnumType("CharacterSort", listOf("ID", "ID_DESC", "ROLE", "ROLE_DESC", "SEARCH_MATCH", "FAVOURITES", "FAVOURITES_DESC", "RELEVANCE"))

    /**
     * All [CharacterSort] known at compile time
     */
    public val knownEntries: List<CharacterSort>
      get() = listOf(
        ID, ID_DESC, ROLE, ROLE_DESC, SEARCH_MATCH, FAVOURITES, FAVOURITES_DESC, RELEVANCE)

    /**
     * Returns the [CharacterSort] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): CharacterSort = CharacterSort.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
