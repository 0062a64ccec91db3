/*
 * Holds nullable name forms plus an optional alternatives list whose entries may also be null.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

data class FStaffName(
  val userPreferred: String?,
  val first: String?,
  val middle: String?,
  val last: String?,
  val full: String?,
  val native: String?,
  val alternative: List<String?>?
) : Fragment.Data
