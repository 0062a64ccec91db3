/*
 * Returns a copy of the entry with progressVolumes set to the given count.
 */
package moe.galraria.aluminium.core.data.api.medialist

object ProgressVolumesSetter : Function2<EntryView, Int, EntryView> {
    override fun invoke(p1: EntryView, p2: Int): EntryView =
        p1.copy(progressVolumes = p2)
}
