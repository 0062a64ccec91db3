/*
 * Mirrors the GraphQL enum LikeableType; rawValue is the string used in the schema and always
 * equals the constant's name, so name and rawValue are interchangeable for every constant.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class LikeableType(
  public val rawValue: String,
) {
  THREAD("THREAD"),
  THREAD_COMMENT("THREAD_COMMENT"),
  ACTIVITY("ACTIVITY"),
  ACTIVITY_REPLY("ACTIVITY_REPLY"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Apollo's description of the schema enum: its name and the four values in constant order,
     * without UNKNOWN__.
     */
    public val type: EnumType = EnumType("LikeableType", listOf("THREAD", "THREAD_COMMENT", "ACTIVITY", "ACTIVITY_REPLY"))

    /**
     * All [LikeableType] known at compile time
     */
    public val knownEntries: List<LikeableType>
      get() = listOf(
        THREAD, THREAD_COMMENT, ACTIVITY, ACTIVITY_REPLY)

    /**
     * Returns the [LikeableType] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): LikeableType = LikeableType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
