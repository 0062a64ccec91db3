/*
 * Resolves a UserStaffNameLanguage to a localized label through a two-level when, where the
 * example flag picks the outer branch.
 */
package moe.galraria.aluminium.api.ext

import android.content.res.Resources
import moe.galraria.aluminium.R
import moe.galraria.aluminium.type.UserStaffNameLanguage

object NameLanguageExt {
    fun UserStaffNameLanguage.getNameLanguageLabel(
        resources: Resources,
        example: Boolean = false
    ): String {
        // When example is true, the _Example resource variants are chosen; otherwise the plain
        // labels are used.
        val stringRes = when (example) {
            true -> when (this) {
                UserStaffNameLanguage.ROMAJI_WESTERN -> R.string.NameLanguage_RomajiWestern_Example
                UserStaffNameLanguage.ROMAJI -> R.string.NameLanguage_Romaji_Example
                UserStaffNameLanguage.NATIVE -> R.string.NameLanguage_Native_Example
                // UNKNOWN__ throws IllegalStateException in both branches, so no label is returned
                // for it.
                UserStaffNameLanguage.UNKNOWN__ -> error("Invalid name language $this")
            }
            false -> when (this) {
                UserStaffNameLanguage.ROMAJI_WESTERN -> R.string.NameLanguage_RomajiWestern
                UserStaffNameLanguage.ROMAJI -> R.string.NameLanguage_Romaji
                UserStaffNameLanguage.NATIVE -> R.string.NameLanguage_Native
                UserStaffNameLanguage.UNKNOWN__ -> error("Invalid name language $this")
            }
        }

        return resources.getString(stringRes)
    }
}
