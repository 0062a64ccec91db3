/*
 * Converts a raw GetMediaPage row into the media view paired with the viewer's list entry.
 */
package moe.galraria.aluminium.core.data.api.media

import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.core.data.api.medialist.EntryView

/**
 * Reads one media row of a GetMediaPage result as the media with the viewer's entry, which is
 * null when the media is not on the viewer's lists.
 */
object MediaRawEntryView {
    /**
     * Both parts are built from the row's fragments; a missing mediaListEntry skips
     * EntryView.fromFragment entirely.
     */
    fun view(medium: GetMediaPageQuery.Medium): MediaOptionalEntryView = MediaOptionalEntryView(
        MediaView.fromFragment(medium.mediaView),
        medium.mediaListEntry?.let { EntryView.fromFragment(it.entryFragment) }
    )
}
