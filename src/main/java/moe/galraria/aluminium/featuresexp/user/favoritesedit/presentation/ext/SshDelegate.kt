package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext

import androidx.lifecycle.SavedStateHandle

/**
 * Throws IllegalArgumentException when the key is absent or its stored value is null.
 */
fun SavedStateHandle.requireValue(key: String): Any {
    return get<Any>(key) ?: throw IllegalArgumentException("Required value was null.")
}
