/*
 * Delegates a Boolean property to a back-press callback's enabled flag, so reading or writing the
 * property reads or toggles whether that callback handles back presses.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import androidx.activity.OnBackPressedCallback
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class EntryEditor3ActivityCollectFlow4(private val callback: OnBackPressedCallback): ReadWriteProperty<Any?, Boolean> {
	override fun getValue(thisRef: Any?, property: KProperty<*>) = callback.isEnabled
	override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
		callback.isEnabled = value
	}
}
