/*
 * Writes each emitted boolean into a bound mutable property, so a flow can drive any Boolean
 * property through its reference.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KMutableProperty0

class EntryEditor3ActivityCollectFlow3(private val property: KMutableProperty0<Boolean>): FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		val b = value
		property.set(b)
	}
}
