/*
 * Holds a recommendation's id, its numeric and user ratings, and two optional media objects, each
 * carrying a typename, an id and a MediaView.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.RecommendationRating

data class RecommendationFragment(
  val id: Int,
  val rating: Int?,
  val userRating: RecommendationRating?,
  val media: Media?,
  val mediaRecommendation: MediaRecommendation?,
) : Fragment.Data {
  data class Media(
    val typename: String,
    val id: Int,
    val mediaView: MediaView,
  )

  data class MediaRecommendation(
    val typename: String,
    val id: Int,
    val mediaView: MediaView,
  )
}
