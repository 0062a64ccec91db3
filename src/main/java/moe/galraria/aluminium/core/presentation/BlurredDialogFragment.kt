/*
 * Dims the host activity's window behind a dialog with an animated blur and watches for
 * power-saver changes while the dialog is open. onCreateView registers a PowerSaverChangeReceiver,
 * built from the activity window, the dialog and the blur radius, for power-save-mode broadcasts;
 * it returns null, so no content view is supplied here. onStart blurs the window in on Android 12
 * (S) and later. Cancel and dismiss both unregister the receiver and blur the window back out.
 */
package moe.galraria.aluminium.core.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import moe.galraria.aluminium.extensions.animateBlur

abstract class BlurredDialogFragment : DialogFragment() {

    private lateinit var powerSaverReceiver: BroadcastReceiver

    // Cleared once the receiver has been unregistered by either cancel or dismiss
    private var receiverRegistered = true

    /**
     * Peak blur radius, shared by the blur-in, the blur-out and the receiver.
     */
    private val blurRadius = 40f

    private fun animateBlurOut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity?.window?.decorView?.animateBlur(blurRadius, 0.1f, 150)?.start()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! throws if the fragment has no dialog at this point.
        powerSaverReceiver = dialog?.let { dialog ->
            val window = activity?.window
            PowerSaverChangeReceiver(window, dialog, blurRadius)
        }!!
        val intentFilter = IntentFilter()
        intentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        requireContext().registerReceiver(powerSaverReceiver, intentFilter)
        return null
    }

    final override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity?.window?.decorView?.run {
                // Animates the blur from 1f up to blurRadius; post defers the start until the
                // decor view processes its queue.
                val animation = animateBlur(1f, blurRadius, 160)
                post { animation?.start() }
            }
        }
    }

    final override fun onCancel(dialog: DialogInterface) {
        // The flag keeps the receiver from being unregistered twice when both cancel and dismiss
        // run, which would throw IllegalArgumentException.
        if (receiverRegistered) {
            requireContext().unregisterReceiver(powerSaverReceiver)
            receiverRegistered = false
        }
        animateBlurOut()
    }

    final override fun onDismiss(dialog: DialogInterface) {
        if (receiverRegistered) {
            requireContext().unregisterReceiver(powerSaverReceiver)
            receiverRegistered = false
        }
        animateBlurOut()
        super.onDismiss(dialog)
    }

}
