/*
 * Wraps a Bundle and runs each callback with the bundle and the key "notif_action", but only while
 * that key is absent, so an existing value stays.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import android.os.Bundle
import moe.galraria.aluminium.v1.core.ui.util.BundleBuilder

class InterceptedBundleBuilder(val bundle: Bundle): BundleBuilder {
    override fun addCallback(
        key: String,
        callback: (Any?, Any?) -> Unit
    ) {
        if (!bundle.containsKey("notif_action")) {
            callback(bundle, "notif_action")
        }
    }
}
