/*
 * Holds one external link as read by its response adapter: id and site are required, and the other
 * eight may be null.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.ExternalLinkType

data class ExternalLinkFragment(
  val id: Int,
  val url: String?,
  val site: String,
  val siteId: Int?,
  val type: ExternalLinkType?,
  val language: String?,
  val color: String?,
  val icon: String?,
  val notes: String?,
  val isDisabled: Boolean?
) : Fragment.Data
