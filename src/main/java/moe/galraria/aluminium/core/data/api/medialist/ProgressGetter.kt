/*
 * Reads an entry's progress; it is never null, so no fallback is needed.
 */
package moe.galraria.aluminium.core.data.api.medialist

object ProgressGetter : Function1<EntryView, Int> {
    override fun invoke(p1: EntryView): Int = p1.progress
}
