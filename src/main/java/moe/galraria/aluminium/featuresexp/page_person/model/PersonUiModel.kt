/*
 * Holds the data a person page shows: either a character with its media appearances, or a staff
 * member with staff roles, voice-acting roles and the characters voiced.
 */
package moe.galraria.aluminium.featuresexp.page_person.model

import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.media.CharacterConnection

sealed interface PersonUiModel {
  data class Character(val character: moe.galraria.aluminium.api.character.Character, val media: ArrayList<MediaConnection.Character>) : PersonUiModel {
    val uniqueStaff: ArrayList<moe.galraria.aluminium.api.staff.Staff>

    init {
      val list = ArrayList<moe.galraria.aluminium.api.staff.Staff>().apply {
        media.forEach {
          addAll(it.voiceActors)
        }
      }
      // Voice actors from every media entry are merged, and distinctBy keeps the first Staff seen
      // per id, so an actor credited in several entries appears once.
      uniqueStaff = ArrayList(list.distinctBy { it.id })
    }
  }
  data class Staff(val staff: moe.galraria.aluminium.api.staff.Staff, val staffRoles: ArrayList<MediaConnection.Staff>, val voiceActorRoles: ArrayList<MediaConnection.VoiceActor>, val characters: ArrayList<CharacterConnection.VoiceActor>) : PersonUiModel
}
