/*
 * Immutable studio record that the adapter fills; only favourites may be null.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

data class StudioView(
  val id: Int,
  val name: String,
  val isFavourite: Boolean,
  val favourites: Int?,
  val isAnimationStudio: Boolean
) : Fragment.Data
