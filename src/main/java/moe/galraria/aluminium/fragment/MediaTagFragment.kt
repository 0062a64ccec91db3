/*
 * Holds one media tag's fields as fragment data; only tagId and tagName are non-null, so every
 * instance carries both.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

public data class MediaTagFragment(
  public val tagId: Int,
  public val tagName: String,
  public val tagDescription: String?,
  public val tagCategory: String?,
  public val isGeneralSpoiler: Boolean?,
  public val isAdult: Boolean?,
  public val userId: Int?,
  public val isMediaSpoiler: Boolean?,
  public val rank: Int?,
) : Fragment.Data
