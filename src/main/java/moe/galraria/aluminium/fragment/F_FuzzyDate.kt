/*
 * Holds a date whose year, month and day may each be absent, with value equality over those three
 * fields.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

class F_FuzzyDate(
  val year: Int?,
  val month: Int?,
  val day: Int?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is F_FuzzyDate) return false
    if (year != other.year) return false
    if (month != other.month) return false
    if (day != other.day) return false
    return true
  }

  override fun hashCode(): Int {
    // Null parts hash as 0; for example, year 2000, month null and day 1 give 2000, then 62000,
    // then 1922001.
    var __result = year.hashCode()
    __result = 31 * __result + month.hashCode()
    __result = 31 * __result + day.hashCode()
    return __result
  }

  override fun toString(): String =
      "F_FuzzyDate(year=$year, month=$month, day=$day)"
}
