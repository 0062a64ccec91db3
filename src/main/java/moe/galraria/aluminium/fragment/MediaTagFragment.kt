package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only id and name are non-null. Every other field may be null.
 */
public data class MediaTagFragment(
  public val id: Int,
  public val name: String,
  public val description: String?,
  public val category: String?,
  public val isGeneralSpoiler: Boolean?,
  public val isAdult: Boolean?,
  public val userId: Int?,
  public val isMediaSpoiler: Boolean?,
  public val rank: Int?,
) : Fragment.Data
