/*
 * Property delegate that reads the "MediaID" integer from a SavedStateHandle, falling back to -1
 * when it is absent.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.reviews

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

class SavedStateDelegate(
    private val savedStateHandle: SavedStateHandle,
) {
    operator fun getValue(
        thisRef: MediaReviewsViewModel,
        property: KProperty<*>,
    ): Int = savedStateHandle.get<Int>("MediaID") ?: -1
}
