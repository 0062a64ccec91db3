/*
 * Names the ways a list can be drawn and turns stored or server text back into a theme.
 */
package moe.galraria.aluminium.core.data.api.medialist

import kotlinx.serialization.Serializable

/**
 * How the entries of a media list are drawn. [value] is the text kept in settings and in the
 * list options' theme literal.
 */
@Serializable
enum class ListTheme(@JvmField val value: String) {
    List("list"),
    Cards("cards"),
    Compact("compact");

    /**
     * Matching ignores case, so "Cards" and "CARDS" both give Cards; fromLiteral adds nothing of
     * its own.
     */
    companion object {
        /**
         * Null or unknown text gives null, so callers pick their own default.
         */
        fun fromValue(value: String?): ListTheme? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

        /**
         * The theme named in the server's list options; same matching as [fromValue].
         */
        fun fromLiteral(literal: String?): ListTheme? = fromValue(literal)
    }
}
