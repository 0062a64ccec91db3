/*
 * Maps media formats to string resources and localized names, and lists the format groups for
 * anime and manga. Every name helper calls localizedName, which gets the resource id from
 * stringResourceOf and then looks it up.
 */
package moe.galraria.aluminium.api.ext

import android.content.res.Resources
import moe.galraria.aluminium.R
import moe.galraria.aluminium.type.MediaFormat

object MediaFormatExt {
  fun localizedName(format: MediaFormat, resources: Resources): String {
    return resources.getString(stringResourceOf(format))
  }

  fun MediaFormat.getFormatName(resources: Resources): String = localizedName(this, resources)

  /**
   * This is renamed for the JVM because it and the extension above share one signature.
   */
  @JvmName("formatName")
  fun getFormatName(format: MediaFormat, resources: Resources): String = localizedName(format, resources)

  fun label(format: MediaFormat, resources: Resources): String = localizedName(format, resources)

  fun getTitleResource(format: MediaFormat, resources: Resources): String = localizedName(format, resources)

  /**
   * Each call builds a new list, and animeFormats returns these same seven entries.
   */
  fun tvFormats() = listOf(
    MediaFormat.TV,
    MediaFormat.TV_SHORT,
    MediaFormat.MOVIE,
    MediaFormat.SPECIAL,
    MediaFormat.OVA,
    MediaFormat.ONA,
    MediaFormat.MUSIC
  )

  fun mangaFormats() = listOf(
    MediaFormat.MANGA,
    MediaFormat.NOVEL,
    MediaFormat.ONE_SHOT
  )

  fun animeFormats() = tvFormats()

  /**
   * Gives ten entries, with the TV group first and UNKNOWN__ absent, so stringResourceOf never
   * throws on any of them.
   */
  fun allFormats() = tvFormats() + mangaFormats()

  fun stringResourceOf(format: MediaFormat): Int {
    return when (format) {
      MediaFormat.TV -> R.string.MediaFormat_TV
      MediaFormat.TV_SHORT -> R.string.MediaFormat_TVShort
      MediaFormat.MOVIE -> R.string.MediaFormat_Movie
      MediaFormat.SPECIAL -> R.string.MediaFormat_Special
      MediaFormat.OVA -> R.string.MediaFormat_Ova
      MediaFormat.ONA -> R.string.MediaFormat_Ona
      MediaFormat.MUSIC -> R.string.MediaFormat_Music
      MediaFormat.MANGA -> R.string.MediaFormat_Manga
      MediaFormat.NOVEL -> R.string.MediaFormat_Novel
      MediaFormat.ONE_SHOT -> R.string.MediaFormat_OneShot
      // This is the only case that throws, as IllegalStateException.
      MediaFormat.UNKNOWN__ -> error("Unknown media format: $format")
    }
  }
}
