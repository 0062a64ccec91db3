package moe.galraria.aluminium.v1wip.pushwip

import kotlinx.coroutines.flow.first

import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl

object PushID {

	val idRange = 1..1000

	/**
	 * Returns the current ID, then advances the stored one: 5 becomes 6, 1000 wraps to 1.
	 */
	suspend fun generateId(focused: FocusedImpl<Int, Int>) = focused.data.first().also { focused.updateData { id ->
		id % idRange.last + idRange.first
	}}
}
