/*
 * Holds a typename, an optional media with its id and optional next airing episode, and the nested
 * fragment data included at each level.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

data class CurrentViewEntryFragment(
  val __typename: String,
  val media: Media?,
  val entryFragmentActual: EntryFragmentActual
) : Fragment.Data {
  data class Media(
    val __typename: String,
    val nextAiringEpisode: NextAiringEpisode?,
    val id: Int,
    val mediaView: MediaView
  )

  data class NextAiringEpisode(
    val __typename: String,
    val nextAiringEpisode: moe.galraria.aluminium.fragment.NextAiringEpisode
  )
}
