package app.bratetec

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import me.saket.cascade.addMenuItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.bratetec.BrateTecActivity

class BrateTecClickListener(
    private val activity: BrateTecActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { activity.onBackPressedDispatcher.onBackPressed() }
            else -> {
                // The menu is rebuilt on each click from the view model's current options, one
                // entry per language. The wrapper applies the app's popup style.
                PopupMenu(ContextThemeWrapper(activity, R.style.Widget_Aluminium_PopupMenuActual), view).apply {
                    activity.viewModel.characterNames.forEach { language ->
                        menu.addMenuItem(language) { activity.viewModel.setLanguage(language) }
                    }
                }.show()
            }
        }
    }
}
