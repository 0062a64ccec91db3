/*
 * Holds one optional page-info object with a nullable next-page flag and page number.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

public data class _PageInfo(
  public val pageInfo: PageInfo?,
) : Fragment.Data {
  public data class PageInfo(
    public val hasNextPage: Boolean?,
    public val currentPage: Int?,
  )
}
