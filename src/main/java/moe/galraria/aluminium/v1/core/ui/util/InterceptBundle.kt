/*
 * Lets an activity add default arguments for its view models. The lambda that interceptBundle
 * returns builds fresh extras on every call: it copies the default creation extras, runs the block
 * on their args bundle and stores the bundle back. InterceptedBundle's String.invoke routes each
 * write through addCallback, so a write runs only for a key that is absent.
 */
package moe.galraria.aluminium.v1.core.ui.util

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Supplies a view model's creation extras whose default args also hold the values that [block]
 * writes, for example ones parsed from the link that opened the activity.
 */
fun ComponentActivity.interceptBundle(block: InterceptedBundle.() -> Unit): () -> CreationExtras = {
    val extras = MutableCreationExtras(defaultViewModelCreationExtras)
    val bundle = extras[DEFAULT_ARGS_KEY] ?: Bundle()
    InterceptedBundle(bundle).block()
    extras[DEFAULT_ARGS_KEY] = bundle
    extras
}

/**
 * Keys already in the default args win: a writer runs only for a key the bundle does not hold yet,
 * so an explicit intent extra is never overwritten.
 */
class InterceptedBundle(private val bundle: Bundle) : BundleBuilder {
    /**
     * The bundle and key pass as Any? to fit BundleBuilder, and String.invoke casts them back to
     * Bundle and String.
     */
    override fun addCallback(key: String, callback: (Any?, Any?) -> Unit) {
        if (!bundle.containsKey(key)) callback(bundle, key)
    }

    /** `"Key" { key -> putInt(key, 1) }` writes the value of "Key" into the bundle. */
    operator fun String.invoke(writer: Bundle.(String) -> Unit) =
        addCallback(this) { target, key -> (target as Bundle).writer(key as String) }
}
