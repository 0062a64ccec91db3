/*
 * Pairs a MediaView with an optional EntryView in one java.io.Serializable value.
 */
package moe.galraria.aluminium.core.data.api.media

import moe.galraria.aluminium.core.data.api.medialist.EntryView
import java.io.Serializable

data class MediaOptionalEntryView(
    val media: MediaView,
    val entry: EntryView?
) : Serializable {
    companion object
}
