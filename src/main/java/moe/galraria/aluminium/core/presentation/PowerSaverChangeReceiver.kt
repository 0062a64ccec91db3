/*
 * On each broadcast, reapplies blur and dim to match power-save mode. Below API 31, or in
 * power-save mode, the dialog gets a 0.32 dim and the given window loses its blur. Otherwise the
 * dialog gets a 0.24 dim and the window's decor view gets a blur of blurRadius.
 */
package moe.galraria.aluminium.core.presentation

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.Log
import android.view.Window
import moe.galraria.aluminium.extensions.getPowerManager

class PowerSaverChangeReceiver(
    private val window: Window?,
    private val dialog: Dialog,
    private val blurRadius: Float,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val apiLevel = Build.VERSION.SDK_INT
        // When the given window's manager reports cross-window blur as enabled, the receiver
        // returns without touching the dim or the blur.
        if (apiLevel >= Build.VERSION_CODES.S && window != null) {
            if (window.windowManager?.isCrossWindowBlurEnabled == true) {
                Log.d("TAG", "Power Return")
                return
            }
        }
        val canBlur = if (apiLevel >= Build.VERSION_CODES.S) {
            !dialog.context.getPowerManager().isPowerSaveMode
        } else {
            false
        }
        Log.d("TAG", "canBlur $canBlur")
        dialog.window?.setDimAmount(if (canBlur) 0.24f else 0.32f)
        if (apiLevel >= Build.VERSION_CODES.S) {
            if (canBlur) {
                // The blur goes on the window passed in, not on the dialog's own window, which
                // only gets the dim.
                window?.decorView?.setRenderEffect(
                    RenderEffect.createBlurEffect(
                        blurRadius,
                        blurRadius,
                        Shader.TileMode.CLAMP,
                    )
                )
            } else {
                window?.decorView?.setRenderEffect(null)
            }
        }
    }
}
