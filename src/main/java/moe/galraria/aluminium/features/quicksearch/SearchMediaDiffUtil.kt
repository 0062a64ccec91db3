/*
 * Compares search entries for the adapter's list differ using full equality in both checks, so a
 * changed entry is treated as removed and re-inserted, not updated.
 */
package moe.galraria.aluminium.features.quicksearch

import androidx.recyclerview.widget.DiffUtil

import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView

class SearchMediaDiffUtil : DiffUtil.ItemCallback<MediaOptionalEntryView>() {

    override fun areItemsTheSame(oldItem: MediaOptionalEntryView, newItem: MediaOptionalEntryView): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: MediaOptionalEntryView, newItem: MediaOptionalEntryView): Boolean =
        oldItem == newItem
}
