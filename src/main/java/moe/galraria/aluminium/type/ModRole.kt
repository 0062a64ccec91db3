/*
 * Mirrors the GraphQL enum ModRole: fifteen values, each rawValue equal to its constant's name,
 * with UNKNOWN__ for strings outside the list.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class ModRole(
  public val rawValue: String,
) {
  ADMIN("ADMIN"),
  LEAD_DEVELOPER("LEAD_DEVELOPER"),
  DEVELOPER("DEVELOPER"),
  LEAD_COMMUNITY("LEAD_COMMUNITY"),
  COMMUNITY("COMMUNITY"),
  DISCORD_COMMUNITY("DISCORD_COMMUNITY"),
  LEAD_ANIME_DATA("LEAD_ANIME_DATA"),
  ANIME_DATA("ANIME_DATA"),
  LEAD_MANGA_DATA("LEAD_MANGA_DATA"),
  MANGA_DATA("MANGA_DATA"),
  LEAD_SOCIAL_MEDIA("LEAD_SOCIAL_MEDIA"),
  SOCIAL_MEDIA("SOCIAL_MEDIA"),
  RETIRED("RETIRED"),
  CHARACTER_DATA("CHARACTER_DATA"),
  STAFF_DATA("STAFF_DATA"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * safeValueOf scans entries in declaration order and returns the first exact match, so
   * "STAFF_DATA" gives STAFF_DATA while "staff_data" gives UNKNOWN__; knownEntries is a fresh list
   * on each read and leaves UNKNOWN__ out.
   */
  public companion object {
    /**
     * Same fifteen strings and order as the constants above.
     */
    public val type: EnumType = EnumType("ModRole", listOf("ADMIN", "LEAD_DEVELOPER", "DEVELOPER", "LEAD_COMMUNITY", "COMMUNITY", "DISCORD_COMMUNITY", "LEAD_ANIME_DATA", "ANIME_DATA", "LEAD_MANGA_DATA", "MANGA_DATA", "LEAD_SOCIAL_MEDIA", "SOCIAL_MEDIA", "RETIRED", "CHARACTER_DATA", "STAFF_DATA"))

    /**
     * All [ModRole] known at compile time
     */
    public val knownEntries: List<ModRole>
      get() = listOf(
        ADMIN, LEAD_DEVELOPER, DEVELOPER, LEAD_COMMUNITY, COMMUNITY, DISCORD_COMMUNITY, LEAD_ANIME_DATA, ANIME_DATA, LEAD_MANGA_DATA, MANGA_DATA, LEAD_SOCIAL_MEDIA, SOCIAL_MEDIA, RETIRED, CHARACTER_DATA, STAFF_DATA)

    /**
     * Returns the [ModRole] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): ModRole = ModRole.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
