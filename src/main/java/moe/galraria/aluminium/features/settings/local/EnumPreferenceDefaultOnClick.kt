/*
 * Closes the theme dialog on a tap and saves the tapped constant in a coroutine on scope.
 */
package moe.galraria.aluminium.features.settings.local

import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.core.data.settings.Settings

class EnumPreferenceDefaultOnClick(
    private val themes: Array<out Enum<*>>,
    private val scope: CoroutineScope,
    private val settings: Settings
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // i indexes the same array the dialog items were built from, so it maps straight to the
        // tapped constant.
        val theme = themes[i]
        scope.launch {
            EnumPreferenceDefaultSave(settings, theme).invoke()
        }
    }

}
