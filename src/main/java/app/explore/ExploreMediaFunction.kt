/*
 * Callback whose argument and result depend on kind. Kind 0 takes a ReadableError and shows a
 * snackbar whose retry runs a new ExploreLoadFunction on the fragment. Every other kind takes an
 * ExploreMediaView and returns its format's localized name, or null when it has no format.
 */
package app.explore

import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment
import moe.galraria.aluminium.featuresexp.explore.ExploreLoadFunction
import moe.galraria.aluminium.fragment.ExploreMediaView
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

class ExploreMediaFunction(private val fragment: ExploreFragment, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as ReadableError;
                it.toString()
                // The retry lambda builds a fresh ExploreLoadFunction each time it is tapped.
                showTryAgainSnackbarOnView(fragment.binding.coordinator, it) { ExploreLoadFunction(fragment).invoke() }
                Unit
            }

            1 -> {
                val it = p1 as ExploreMediaView;
                it.format?.let {
                    MediaFormatExt.localizedName(it, fragment.resources)
                }
            }

            else -> {
                val it = p1 as ExploreMediaView;
                it.format?.let {
                    MediaFormatExt.localizedName(it, fragment.resources)
                }
            }
        }
    }
}
