/*
 * Maps AniList language words to short codes, and picks a value or runs a lambda by anime or manga
 * type, failing on any other type.
 */
package moe.galraria.aluminium.api.ext

import moe.galraria.aluminium.type.MediaType

object AniListApiExt {
  /**
   * The literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps the low 32 bits,
   * which gives a negative Int with the same bits.
   */
  val brandColor = 0xFF3DB5F2.toInt() // AniList brand color

  /**
   * AniList stores the language as words (e.g. English, Japanese), but
   * we just want two-letter codes (e.g. JP, IT, EN).
   */
  fun countryCodeOf(language: String): String? {
    // The match is exact and case-sensitive, so "english" gives null.
    return when (language) {
      "English" -> "EN"
      "Japanese" -> "JP"
      "Spanish" -> "ES"
      "Chinese" -> "CN"
      "Arabic" -> "AR"
      "French" -> "FR"
      "German" -> "DE"
      "Dutch" -> "NL"
      "Italian" -> "IT"
      "Indonesian" -> "ID"
      "Korean" -> "KR"
      "Hindi" -> "HI"
      "Hungarian" -> "HU"
      "Thai" -> "TH"
      else -> null
    }
  }

  /**
   * Both values are evaluated before the call. A null or any other type throws
   * IllegalStateException.
   */
  inline fun <T> selectByMediaType(type: MediaType?, anime: T, manga: T): T {
    return when (type) {
      MediaType.ANIME -> anime
      MediaType.MANGA -> manga
      else -> error("Invalid type $type")
    }
  }

  /**
   * This is renamed for the JVM because this extension and the function above compile to the same
   * signature.
   */
  @JvmName("selectByMediaTypeOf")
  inline fun <T> MediaType?.selectByMediaType(anime: T, manga: T): T = selectByMediaType(this, anime, manga)

  inline fun invokeByMediaType(
    type: MediaType?,
    anime: (MediaType) -> Unit,
    manga: (MediaType) -> Unit
  ) {
    // Only one lambda runs, and it receives the type already smart-cast to non-null.
    return when (type) {
      MediaType.ANIME -> anime(type)
      MediaType.MANGA -> manga(type)
      else -> error("Invalid type $type")
    }
  }
}
