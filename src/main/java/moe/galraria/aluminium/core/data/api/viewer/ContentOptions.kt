/*
 * Holds a viewer's content display settings, built from a possibly null fragment with defaults for
 * any missing value. It also maps the chosen title language to the sort key for titles in that
 * language.
 */
package moe.galraria.aluminium.core.data.api.viewer

import kotlinx.serialization.Serializable
import moe.galraria.aluminium.fragment.ContentOptionsFragment
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage

@Serializable
data class ContentOptions(
    val adultContentEnabled: Boolean,
    val titleLanguage: UserTitleLanguage,
    val nameLanguage: UserStaffNameLanguage,
) {
    /**
     * Each English, romaji or native variant, stylised or not, picks that language's title sort;
     * UNKNOWN__ throws IllegalStateException through error.
     */
    fun toMediaSort(): MediaSort {
        return when (titleLanguage) {
            UserTitleLanguage.ENGLISH, UserTitleLanguage.STYLISED_ENGLISH, UserTitleLanguage.ENGLISH_STYLISED -> MediaSort.TITLE_ENGLISH
            UserTitleLanguage.ROMAJI, UserTitleLanguage.STYLISED_ROMAJI, UserTitleLanguage.ROMAJI_STYLISED  -> MediaSort.TITLE_ROMAJI
            UserTitleLanguage.NATIVE, UserTitleLanguage.STYLISED_NATIVE, UserTitleLanguage.NATIVE_STYLISED  -> MediaSort.TITLE_NATIVE
            UserTitleLanguage.UNKNOWN__                                  -> error("Unknown title language $titleLanguage")
        }
    }

    companion object {
        /**
         * A null fragment, null options or null field gives adult content off, ROMAJI titles and
         * ROMAJI_WESTERN names.
         */
        fun fromFragment(fragment: ContentOptionsFragment?): ContentOptions {
            return ContentOptions(
                adultContentEnabled = fragment?.options?.displayAdultContent ?: false,
                titleLanguage = fragment?.options?.titleLanguage ?: UserTitleLanguage.ROMAJI,
                nameLanguage = fragment?.options?.staffNameLanguage ?: UserStaffNameLanguage.ROMAJI_WESTERN,
            )
        }
    }
}
