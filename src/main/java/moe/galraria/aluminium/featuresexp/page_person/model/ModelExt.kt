package moe.galraria.aluminium.featuresexp.page_person.model

import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.app.wrapper.Either
import moe.galraria.aluminium.app.wrapper.Left
import moe.galraria.aluminium.app.wrapper.Right

/**
 * Left holds a Character and Right a Staff; both branches read the same name fields, so callers
 * need not care which side they have.
 */
fun Either<Character, Staff>.getSynonyms(): List<String> {
  return when (this) {
    is Left -> {
      this.value.name.synonyms
    }
    is Right -> {
      this.value.name.synonyms
    }
  }
}

fun Either<Character, Staff>.getName(): String {
  return when (this) {
    is Left -> {
      this.value.name.full
    }
    is Right -> {
      this.value.name.full
    }
  }
}

/**
 * Returns null when the wrapped name has no native form.
 */
fun Either<Character, Staff>.getNativeName(): String? {
  return when (this) {
    is Left -> {
      this.value.name.nativeName
    }
    is Right -> {
      this.value.name.nativeName
    }
  }
}
