/*
 * Splits the stored anime licensor links into favorites and others. The links flow recombines
 * whenever the licensor list in local storage or the favorite ids in settings change. setFavorite
 * writes those ids, which feeds back into links.
 */
package moe.galraria.aluminium.featuresexp.streaming

import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.link.ExternalLink
import moe.galraria.aluminium.app.preferences.keys.animeServicesLens
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.util.datastore.lens.dataFlow
import moe.galraria.aluminium.core.data.util.datastore.lens.focusOf
import moe.galraria.aluminium.featuresexp.streaming.adapter.LinkItem

class FavoriteStreamingViewModel(
    dataStore: Settings,
    appLocalStorage: DataStore<LocalStorage>
) : ViewModel() {
    /**
     * Reads and writes of the favorite ids both go through this focus, so setFavorite's updates
     * reach links.
     */
    private val focusedSettings = animeServicesLens.focusOf(dataStore)

    // First: favorite links, second: all other links; both sorted by name
    val links: StateFlow<Pair<List<LinkItem>, List<LinkItem>>> = combine(
        appLocalStorage.data.map { it.animeLicensors }.distinctUntilChanged(),
        focusedSettings.data
    ) { linksList, ids ->
        val items = linksList.sortedBy { it.name.lowercase() }

        val favorites = ArrayList<ExternalLink>()
        val others = ArrayList<ExternalLink>()

        // Sorting happens before the split, so both lists keep name order; lowercasing puts
        // "apple" before "Banana".
        items.forEach {
            // The ids are stored as strings.
            if (it.id.toString() in ids) {
                favorites.add(it)
            } else {
                others.add(it)
            }
        }

        // Each item gets its favorite flag and a toggle action on this view model. Until both
        // sources emit, collectors see two empty lists.
        favorites.map { LinkItem(it, true, FavoriteToggleAction(this)) } to
                others.map { LinkItem(it, false, FavoriteToggleAction(this)) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<LinkItem>() to emptyList<LinkItem>())

    fun setFavorite(favorite: Boolean, linkId: Int) {
        viewModelScope.launch {
            focusedSettings.updateData { ids ->
                if (favorite) {
                    // The id is stored as its string, e.g. 42 becomes "42", matching the check in
                    // links.
                    ids + linkId.toString()
                } else {
                    ids - linkId.toString()
                }
            }
        }
    }
}
