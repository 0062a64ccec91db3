/*
 * Holds a character, its optional role, optional voice staff and optional display name; data-class
 * equality drives item diffing.
 */
package moe.galraria.aluminium.featuresexp.bratetec

import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.type.CharacterRole

data class CharacterVaUiModel(
  val character: Character,
  val role: CharacterRole?,
  val va: Staff?,
  val mediaName: String?
)
