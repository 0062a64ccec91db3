/*
 * Backs a String? property with the "searchQuery" key of a SavedStateHandle; assigning null stores
 * an empty string, so it reads back as empty.
 */
package moe.galraria.aluminium.features.quicksearch

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

class SearchQueryDelegate(private val savedStateHandle: SavedStateHandle) {
  operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
    return savedStateHandle["searchQuery"] ?: null
  }

  operator fun setValue(thisRef: Any?, property: KProperty<*>, string: String?) {
    savedStateHandle["searchQuery"] = string ?: ""
  }
}
