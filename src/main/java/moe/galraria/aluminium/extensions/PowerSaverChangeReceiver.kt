/*
 * Reacts to power-save changes for a dialog that blurs a window. When cross-window blur is
 * unavailable, it resets the dialog's dim amount and sets or clears a blur render effect on the
 * window's decor view, depending on API level and power-save mode.
 */
package moe.galraria.aluminium.extensions

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Window
import app.compat.ViewFeaturesHelper
import effects.clearRenderEffect

internal class PowerSaverChangeReceiver(
    private val dialog: Dialog,
    private val window: Window?
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val apiBlurSupported = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window?.windowManager?.isCrossWindowBlurEnabled ?: false
        } else {
            false
        }
        // When cross-window blur is enabled, the receiver returns and leaves dim and render effect
        // untouched.
        if (apiBlurSupported) return
        val blurSupported =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !dialog.context.getPowerManager().isPowerSaveMode
        // The lighter dim is paired with the blur; the heavier one applies when no blur is drawn.
        dialog.window?.setDimAmount(if (blurSupported) 0.24f else 0.32f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (blurSupported) {
                window?.decorView?.setRenderEffect(ViewFeaturesHelper.createDefaultBlurEffect())
            } else {
                window?.decorView?.clearRenderEffect()
            }
        }
    }

}
