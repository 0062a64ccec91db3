package moe.galraria.aluminium.core.data.api.media

import java.io.Serializable

/**
 * userPreferred is non-null; build through create so a title with no variants still gets a display
 * string.
 */
data class MediaTitle(
    val userPreferred: String,
    val native: String?,
    val romaji: String?,
    val english: String?
): Serializable {
    /** The title to show; userPreferred already carries the user's title language. */
    val text: String get() = userPreferred
    val preferred: String get() = userPreferred

    companion object {
        /**
         * Uses userPreferred when present, otherwise falls back to
         * romaji, english, then native, and finally "<unknown>".
         */
        fun create(
            userPreferred: String?,
            nativeTitle: String?,
            romaji: String?,
            english: String?
        ) = MediaTitle(
            userPreferred ?: romaji ?: english ?: nativeTitle ?: "<unknown>",
            nativeTitle,
            romaji,
            english
        )
    }
}
