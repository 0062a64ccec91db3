/*
 * Returns a copy of the entry carrying the given status; the copy's status is never null.
 */
package moe.galraria.aluminium.core.data.api.medialist

import moe.galraria.aluminium.type.MediaListStatus

object StatusSetter : Function2<EntryView, MediaListStatus, EntryView> {
    override fun invoke(p1: EntryView, p2: MediaListStatus): EntryView = p1.copy(status = p2)
}
