/*
 * Carries nullable pagination fields from a paged GraphQL response.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

data class PageInfo(
  val hasNextPage: Boolean?,
  val currentPage: Int?,
  val lastPage: Int?
) : Fragment.Data
