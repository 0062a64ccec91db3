/*
 * Holds the supported origin countries and turns a code into a display name, or text back into a
 * constant.
 */
package moe.galraria.aluminium.api.media

import android.content.res.Resources
import java.util.Locale

/**
 * The country a media comes from, as its ISO 3166 code. Stored and sent as the constant's name.
 */
enum class OriginCountry {
    JP,
    KR,
    CN,
    TW;

    /**
     * The country's name in the language of the given resources.
     */
    fun getCountryName(resources: Resources): String =
        Locale("", name).getDisplayCountry(resources.configuration.locales[0])

    /**
     * safeValueOf matches the exact upper-case name, so "jp" gives null where valueOf would throw.
     */
    companion object {
        /** The country with this code; null for any other text. */
        fun safeValueOf(value: String): OriginCountry? = entries.firstOrNull { it.name == value }
    }
}
