/*
 * Reads name fields from a person that is either a character (Left) or a staff member (Right).
 * Each function branches on the Either side because the two name types are separate and only share
 * field names.
 */
package moe.galraria.aluminium.featuresexp.page_person.model

import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.StaffName
import moe.galraria.aluminium.app.wrapper.Either
import moe.galraria.aluminium.app.wrapper.Left
import moe.galraria.aluminium.app.wrapper.Right

fun getSynonyms(person: Either<Character, Staff>): List<String> {
  return when (person) {
    is Left -> {
      person.value.name.alternative
    }
    is Right -> {
      // Staff alternative names may hold nulls, so they are dropped here; the character branch
      // returns its list unchanged.
      person.value.name.alternative.filterNotNull()
    }
  }
}

fun getName(person: Either<Character, Staff>): String? {
  return when (person) {
    is Left -> {
      person.value.name.full
    }
    is Right -> {
      person.value.name.full
    }
  }
}

fun getNativeName(person: Either<Character, Staff>): String? {
  return when (person) {
    is Left -> {
      person.value.name.native
    }
    is Right -> {
      person.value.name.native
    }
  }
}

/**
 * The staff counterpart of CharacterName.displayName: full when userPreferred equals native,
 * otherwise native.
 */
val StaffName.displayName: String?
  get() = if (userPreferred == native) full else native
