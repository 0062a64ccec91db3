package moe.galraria.aluminium.api.character

import moe.galraria.aluminium.core.data.api.media.MediaConnection

/**
 * Not serializable; media holds the character's media, each with its voice actors.
 */
data class CharacterView(
  val character: Character,
  val media: ArrayList<MediaConnection.Character>
)
