/*
 * Holds the result data for one media item shown in an explore view, a GraphQL fragment with
 * nested title, cover image and next-airing-episode holders. Only id and __typename are non-null.
 * Each nested class overrides toString to print its fields as Name(field=value, ...).
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaType

data class ExploreMediaView(
  val id: Int,
  val title: Title?,
  val coverImage: CoverImage?,
  val type: MediaType?,
  val format: MediaFormat?,
  val isAdult: Boolean?,
  val averageScore: Int?,
  val popularity: Int?,
  val nextAiringEpisode: NextAiringEpisode?,
  val __typename: String
) : Fragment.Data {
  data class Title(
    val userPreferred: String?
  ) {
    override fun toString(): String = buildString {
      append("Title(")
      append("userPreferred=")
      append("${userPreferred}")
      append(")")
    }
  }

  data class CoverImage(
    val extraLarge: String?,
    val large: String?,
    val color: String?
  ) {
    override fun toString(): String = buildString {
      append("CoverImage(")
      append("extraLarge=")
      append("${extraLarge}, ")
      append("large=")
      append("${large}, ")
      append("color=")
      append("${color}")
      append(")")
    }
  }

  /**
   * Pairs a type name with a separate fragment class of the same simple name, which is why that
   * class is referenced by its full package path.
   */
  data class NextAiringEpisode(
    val __typename: String,
    val nextAiringEpisode: moe.galraria.aluminium.fragment.NextAiringEpisode
  ) {
    override fun toString(): String = buildString {
      append("NextAiringEpisode(")
      append("__typename=")
      append("${__typename}, ")
      append("nextAiringEpisode=")
      append("${nextAiringEpisode}")
      append(")")
    }
  }
}
