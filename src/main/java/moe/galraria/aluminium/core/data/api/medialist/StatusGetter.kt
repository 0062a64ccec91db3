/*
 * Reads the list status: Right holds the status when it is present, otherwise Left holds the
 * unchanged entry, as a blank entry from create has.
 */
package moe.galraria.aluminium.core.data.api.medialist

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import moe.galraria.aluminium.type.MediaListStatus

object StatusGetter : Function1<EntryView, Either<EntryView, MediaListStatus>> {
    override fun invoke(p1: EntryView): Either<EntryView, MediaListStatus> =
        p1.status?.let { result -> result.right() } ?: p1.left()
}
