/*
 * Handles two license-screen events chosen by mode: 0 receives the loaded license list and nudges
 * the recycler view, and any other mode opens a license's text in a PreviewPostFragment on the
 * activity's fragment manager.
 */
package app.licenses

import com.mikepenz.aboutlibraries.entity.License
import kotlin.jvm.functions.Function1
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.settings.core.licenses.SettingsLicensesActivity
import moe.galraria.aluminium.featuresexp.posteditor.PreviewPostFragment

class LicenseActionHandler(
    val activity: SettingsLicensesActivity,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                value as List<License>
                // The list itself is not read; the view scrolls down by 72dp converted to pixels
                // and truncated to Int.
                activity.binding.recyclerView.scrollBy(0, with(Helper) { 72.dpToPx }.toInt())
                return Unit
            }
            else -> {
                value as License
                // Licenses without bundled text are ignored.
                value.licenseContent
                    ?.let {
                        PreviewPostFragment.newInstance(it, "License")
                            .show(activity.supportFragmentManager, null)
                    }
                return Unit
            }
        }
    }
}
