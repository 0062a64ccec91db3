/*
 * Wraps a Bundle so arguments are filled in only when their key is absent: both methods pass the
 * bundle and key to the callback and leave existing values untouched.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.os.Bundle
import moe.galraria.aluminium.v1.core.ui.util.BundleBuilder

class BundleBuilderImpl(private val bundle: Bundle) : BundleBuilder {
    override fun addCallback(key: String, callback: (Any?, Any?) -> Unit) {
        if (!bundle.containsKey(key)) {
            callback(bundle, key)
        }
    }

    fun setArgument(key: String, function: (Bundle, String) -> Unit) {
        if (!bundle.containsKey(key)) {
            function(bundle, key)
        }
    }
}
