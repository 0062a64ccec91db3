package moe.galraria.aluminium.features.settings.core

import androidx.lifecycle.MutableLiveData

/**
 * Observes this LiveData with the activity as lifecycle owner and calls [cb] on every change.
 */
context(GenericSettingsActivity)
/**
 * The new value is not passed to cb, so callers read the LiveData themselves.
 */
fun <T> MutableLiveData<T>.observe(cb: () -> Unit) {
    observe(this@GenericSettingsActivity) { cb() }
}
