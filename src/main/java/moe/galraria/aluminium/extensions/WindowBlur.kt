/*
 * Applies blur render effects to views and dialog windows, skipping them in power-save mode.
 * animateBlur drives a ValueAnimator whose updates set a blur of the animated radius. blurBehind
 * registers a PowerSaverChangeReceiver for the dialog's lifetime, blurs the window on show, and on
 * dismiss or cancel clears the effect and unregisters the receiver.
 */
package moe.galraria.aluminium.extensions

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import app.compat.ViewFeaturesHelper
import effects.clearRenderEffect
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator

/**
 * Animates a blur render effect on this view from [startValue] to [endValue].
 * Returns null without animating while power saver is on.
 */
fun View.animateBlur(
    startValue: Float,
    endValue: Float,
    duration: Long,
    isMaterialMotion: Boolean = false
): ValueAnimator? {
    if (context.getPowerManager().isPowerSaveMode) {
        // Under power saver, a target near zero still clears any existing effect, so the view is
        // not left blurred.
        if (endValue <= 0.1f) clearRenderEffect()
        return null
    }
    try {
        // Applies the start radius at once so the view shows it before the first frame; a failure
        // is only logged.
        setRenderEffect(ViewFeaturesHelper.createBlurEffect(startValue, startValue))
    } catch (e: Exception) {
        Log.d("BlurAnimator", "e $e")
    }
    // The animator is returned unstarted, so the caller must start it.
    return ValueAnimator.ofFloat(startValue, endValue).apply {
        interpolator = if (!isMaterialMotion) {
            BlurDefaults.blurInterpolator
        } else {
            val context = this@animateBlur.context
            context.resolveInterpolator(Interpolator.emphasizedDecelerateInterpolator)
        }
        this.duration = duration
        addUpdateListener {
            val radius = it.animatedValue as Float
            // Each frame uses the same radius for X and Y.
            this@animateBlur.setRenderEffect(ViewFeaturesHelper.createBlurEffect(radius, radius))
        }
    }.apply {
        // Only material-motion animations remove the effect at the end; others keep the final
        // blur.
        if (isMaterialMotion) {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    this@animateBlur.clearRenderEffect()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }
}

fun Context.getPowerManager(): PowerManager {
    // The non-null assertion throws if the service is unavailable.
    return ContextCompat.getSystemService(this, PowerManager::class.java)!!
}

fun Dialog.blurBehind(window: Window?) {

    // Whether the power saver receiver is still registered
    var receiverRegistered = true
    // The receiver is registered when blurBehind is called, before the dialog is shown.
    val receiver = PowerSaverChangeReceiver(this, window)
    // Register power saver receiver
    context.registerReceiver(
        receiver, IntentFilter().apply {
            addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        }
    )
    // The flag prevents a second unregister, since both the dismiss and cancel listeners call
    // this.
    val onDismissOrCancel = {
        if (receiverRegistered) {
            // Unregister Power Saver receiver
            context.unregisterReceiver(receiver)
            receiverRegistered = false
        }
    }

    // Replaces any show listener already set on the dialog; the blur needs API 31 or higher with
    // power saver off.
    setOnShowListener {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !context.getPowerManager().isPowerSaveMode) {
            window?.decorView?.setRenderEffect(ViewFeaturesHelper.createDefaultBlurEffect())
        }
    }

    setOnDismissListener {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window?.decorView?.clearRenderEffect()
        }
        onDismissOrCancel()
    }

    setOnCancelListener {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window?.decorView?.clearRenderEffect()
        }
        onDismissOrCancel()
    }
}
