/*
 * Returns a copy of the entry with only progress replaced.
 */
package moe.galraria.aluminium.core.data.api.medialist

object ProgressSetter : Function2<EntryView, Int, EntryView> {
    override fun invoke(p1: EntryView, p2: Int): EntryView = p1.copy(progress = p2)
}
