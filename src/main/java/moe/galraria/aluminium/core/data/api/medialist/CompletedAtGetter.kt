/*
 * Reads an entry's completion date: Right holds the date when it is set, otherwise Left holds the
 * unchanged entry.
 */
package moe.galraria.aluminium.core.data.api.medialist

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import moe.galraria.aluminium.core.domain.FullDate

object CompletedAtGetter : Function1<EntryView, Either<EntryView, FullDate>> {
    override fun invoke(p1: EntryView): Either<EntryView, FullDate> =
        p1.completedAt?.let { result -> result.right() } ?: p1.left()
}
