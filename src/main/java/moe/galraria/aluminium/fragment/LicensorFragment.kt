/*
 * Apollo fragment data for a licensor: required id and site, optional color and icon.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

data class LicensorFragment(
  val id: Int,
  val site: String,
  val color: String?,
  val icon: String?
) : Fragment.Data
