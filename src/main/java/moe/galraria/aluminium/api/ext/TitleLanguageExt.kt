/*
 * Resolves a UserTitleLanguage to a localized label, folding stylised variants onto their base
 * language and choosing example strings when the example flag is true.
 */
package moe.galraria.aluminium.api.ext

import android.content.res.Resources
import moe.galraria.aluminium.R
import moe.galraria.aluminium.type.UserTitleLanguage

object TitleLanguageExt {
    fun UserTitleLanguage.getTitleLanguageLabel(
        resources: Resources,
        example: Boolean = false
    ): String {
        // The outer when on the Boolean decides between the _Example resources and the plain ones;
        // the inner when picks the language.
        val stringRes = when (example) {
            true -> when (this) {
                // ROMAJI, ROMAJI_STYLISED and STYLISED_ROMAJI all share one label, so stylisation
                // never changes the text shown; English and native follow the same grouping.
                UserTitleLanguage.ROMAJI, UserTitleLanguage.ROMAJI_STYLISED, UserTitleLanguage.STYLISED_ROMAJI -> R.string.TitleLanguage_Romaji_Example
                UserTitleLanguage.ENGLISH, UserTitleLanguage.ENGLISH_STYLISED, UserTitleLanguage.STYLISED_ENGLISH -> R.string.TitleLanguage_English_Example
                UserTitleLanguage.NATIVE, UserTitleLanguage.NATIVE_STYLISED, UserTitleLanguage.STYLISED_NATIVE -> R.string.TitleLanguage_Native_Example
                // UNKNOWN__ throws IllegalStateException instead of falling back to any language
                // label.
                UserTitleLanguage.UNKNOWN__ -> error("Invalid language $this")
            }
            false -> when (this) {
                UserTitleLanguage.ROMAJI, UserTitleLanguage.ROMAJI_STYLISED, UserTitleLanguage.STYLISED_ROMAJI -> R.string.TitleLanguage_Romaji
                UserTitleLanguage.ENGLISH, UserTitleLanguage.ENGLISH_STYLISED, UserTitleLanguage.STYLISED_ENGLISH -> R.string.TitleLanguage_English
                UserTitleLanguage.NATIVE, UserTitleLanguage.NATIVE_STYLISED, UserTitleLanguage.STYLISED_NATIVE -> R.string.TitleLanguage_Native
                UserTitleLanguage.UNKNOWN__ -> error("Invalid language $this")
            }
        }

        return resources.getString(stringRes)
    }
}
