/*
 * Holds one character entry of a media item: the character through CharacterFragment, its role,
 * and each voice actor through StaffViewFragment.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.CharacterRole

data class CharacterFromMedia(
  val name: String?,
  val node: Node?,
  val role: CharacterRole?,
  val voiceActors: List<VoiceActor?>?,
) : Fragment.Data {
  data class Node(
    val __typename: String,
    val characterFragment: CharacterFragment,
  )

  data class VoiceActor(
    val __typename: String,
    val staffViewFragment: StaffViewFragment,
  )
}
