/*
 * Returns a copy of the entry with startedAt replaced by the given date.
 */
package moe.galraria.aluminium.core.data.api.medialist

import moe.galraria.aluminium.core.domain.FullDate

object StartedAtSetter : Function2<EntryView, FullDate, EntryView> {
    override fun invoke(p1: EntryView, p2: FullDate): EntryView = p1.copy(startedAt = p2)
}
