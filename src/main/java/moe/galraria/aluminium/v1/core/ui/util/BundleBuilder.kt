/*
 * Declares a way to register a callback that takes two values under a string key.
 */
package moe.galraria.aluminium.v1.core.ui.util

interface BundleBuilder {
    fun addCallback(key: String, callback: (Any?, Any?) -> Unit)
}
