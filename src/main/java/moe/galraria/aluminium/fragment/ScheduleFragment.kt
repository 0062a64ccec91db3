/*
 * An airing schedule entry holding its time, episode number, ids and an optional nested media
 * record, with the media's cover colour, external links and a MediaView read from the same JSON
 * object.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

data class ScheduleFragment(
  val airingAt: Int,
  val episode: Int,
  val id: Int,
  val mediaId: Int,
  val media: Media?,
) : Fragment.Data {
  data class Media(
    val __typename: String,
    val duration: Int?,
    /**
     * The cover images of the media
     */
    val coverImage: CoverImage?,
    val externalLinks: List<ExternalLink?>?,
    val id: Int,
    val mediaView: MediaView,
  )

  /**
   * The cover images of the media
   */
  data class CoverImage(
    val color: String?,
  )

  /**
   * Pairs the link's __typename with an ExternalLinkFragment that is parsed from the same JSON
   * object as the __typename.
   */
  data class ExternalLink(
    val __typename: String,
    val externalLinkFragment: ExternalLinkFragment,
  )
}
