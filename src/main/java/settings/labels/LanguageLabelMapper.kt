/*
 * Turns a staff-name or title language value into its display label, read from the settings
 * activity's resources, and passes alternateLabel through to choose the label variant. An argument
 * of any other type makes error throw IllegalStateException.
 */
package settings.labels

import moe.galraria.aluminium.api.ext.NameLanguageExt
import moe.galraria.aluminium.api.ext.TitleLanguageExt
import moe.galraria.aluminium.features.settings.remote.content.ui.SettingsContentActivity
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage

class LanguageLabelMapper(
    private val activity: SettingsContentActivity,
    private val alternateLabel: Boolean,
) : (Any) -> String {
    override fun invoke(lang: Any) = kotlin.run {
        when (lang) {
            is UserStaffNameLanguage -> with(NameLanguageExt) { lang.getNameLanguageLabel(activity.resources, alternateLabel) }
            is UserTitleLanguage -> with(TitleLanguageExt) { lang.getTitleLanguageLabel(activity.resources, alternateLabel) }
            else -> error("invalid arguments")
        }
    }
}
