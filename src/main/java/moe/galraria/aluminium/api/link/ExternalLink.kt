/*
 * Turns a licensor fragment into a serializable link record with an id, display name, optional
 * icon and a color int. The factory copies the fragment's fields across and converts its color
 * string into an int.
 */
package moe.galraria.aluminium.api.link

import android.graphics.Color
import kotlinx.serialization.Serializable
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.fragment.LicensorFragment

@Serializable
data class ExternalLink(
    val id: Int,
    val name: String,
    val icon: String? = null,
    val color: Int = AniListApiExt.brandColor
) {
    companion object {
        fun fromLicensorFragment(
            fragment: LicensorFragment
        ): ExternalLink = with(fragment) {
            // The fragment's site becomes the name. Color.parseColor accepts strings such as
            // "#RRGGBB" and throws IllegalArgumentException on bad input, which runCatching turns
            // into null.
            ExternalLink(
                id = fragment.id,
                name = site,
                icon = icon,
                // A missing or unparsable color falls back to the default brand color
                color = kotlin.runCatching { color?.let { Color.parseColor(it) } }
                    .getOrNull() ?: AniListApiExt.brandColor
            )
        }
    }
}
