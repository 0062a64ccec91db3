/*
 * Maps the predictive back gesture's progress onto the picker's scale and alpha and the window's
 * dim, and restores them when the gesture is cancelled.
 */
package moe.galraria.aluminium.features.forum.ui.thread.pager

import android.os.Build
import android.view.View
import android.view.Window
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import androidx.annotation.RequiresApi

/**
 * Predictive back for the page picker: the picker shrinks and fades with the back gesture, comes
 * back when the gesture is cancelled, and onBack runs when it completes.
 */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
class BlurDialogBackAnimation(
    private val view: View,
    private val window: Window,
    private val onBack: () -> Unit,
) : OnBackAnimationCallback {

    override fun onBackProgressed(backEvent: BackEvent) {
        // At the end of the gesture the picker is at 90% of its size and the dim is halved.
        val progress = backEvent.progress
        // Halfway, at progress 0.5, the scale is 0.95, the alpha 0.75 and the dim 0.18.
        val scale = 1f - 0.1f * progress
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = 1f - 0.5f * progress
        window.setDimAmount(0.24f * (1f - 0.5f * progress))
    }

    override fun onBackCancelled() {
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).start()
        // The dim returns at once while scale and alpha animate back.
        window.setDimAmount(0.24f)
    }

    override fun onBackInvoked() {
        onBack()
    }
}
