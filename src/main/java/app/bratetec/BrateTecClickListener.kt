package app.bratetec

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import app.dispatch.DispatchLambda
import me.saket.cascade.KtxKt
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.bratetec.BrateTecActivity

class BrateTecClickListener(
    private val activity: BrateTecActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { activity.a().d() }
            else -> {
                // The menu is rebuilt on each click from the view model's current options, one
                // entry per string. The List<String> cast is unchecked. The wrapper applies the
                // app's popup style.
                PopupMenu(ContextThemeWrapper(activity, R.style.Widget_Aluminium_PopupMenuActual), view).apply {
                    (activity.viewModel.options() as List<String>).forEach {
                        KtxKt.a(menu, it, 0, 0, DispatchLambda(activity, 24, it), 14)
                    }
                }.show()
            }
        }
    }
}
