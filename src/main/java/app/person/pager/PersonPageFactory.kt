/*
 * On each call, produces a value for the person page activity selected by the kind code. That
 * value is a new pager adapter for the viewed person, a color that depends on the theme, or a
 * fresh data load whose result is Unit.
 */
package app.person.pager

import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.page_person.PersonPagerAdapter
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor
import moe.galraria.materialcolor.hct.Hct

/**
 * Kind codes
 *
 * 0 = Pager Adapter
 * 1 = Tonal color re-toned for the current theme
 * else = reload the person page
 *
 */
class PersonPageFactory(
    private val activity: PersonPageActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> { PersonPagerAdapter(activity.viewModel.personId, activity.supportFragmentManager) }

            1 -> {
                // Keeps the hue and chroma of the primary color and changes only the tone, to 20
                // in a dark theme and 95 in a light one. The result is returned as a packed ARGB
                // Int.
                val hct = Hct(activity.resolveColor(TonalColor.Primary))
                val darkMode = activity.isDarkThemeActive()

                if (darkMode) {
                    hct.tone = 20.0
                } else {
                    hct.tone = 95.0
                }

                hct.argb
            }

            else -> {
                activity.viewModel.loadData()
                Unit
            }
        }
    }
}
