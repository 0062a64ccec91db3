/*
 * Reads the volume count: Right holds the count when it is set, otherwise Left holds the unchanged
 * entry.
 */
package moe.galraria.aluminium.core.data.api.medialist

import arrow.core.Either
import arrow.core.left
import arrow.core.right

object ProgressVolumesGetter : Function1<EntryView, Either<EntryView, Int>> {
    override fun invoke(p1: EntryView): Either<EntryView, Int> =
        p1.progressVolumes?.let { result -> result.right() } ?: p1.left()
}
