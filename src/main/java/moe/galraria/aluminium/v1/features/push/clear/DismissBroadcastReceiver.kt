/*
 * Answers a broadcast by scheduling NotificationCleanerWorker.
 */
package moe.galraria.aluminium.v1.features.push.clear

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class DismissBroadcastReceiver : Hilt_DismissBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt's generated base class injects dependencies in onReceive, so this call has to come
        // first.
        super.onReceive(context, intent)
        NotificationCleanerWorker.schedule(context)
    }
}
