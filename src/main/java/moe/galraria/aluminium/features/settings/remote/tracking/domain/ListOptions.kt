package moe.galraria.aluminium.features.settings.remote.tracking.domain

import androidx.datastore.core.DataStore
import moe.galraria.aluminium.core.data.api.medialist.MediaListView
import moe.galraria.aluminium.core.data.api.viewer.TrackingOptions
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.updateListOptions

/**
 * Stores the list options the server reported in [options] in the local storage behind [store].
 * The section order and custom lists of each type, which the tracking options don't carry, are
 * kept as stored.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun storeListOptions(store: DataStore<*>, options: TrackingOptions) {
    (store as DataStore<LocalStorage>).updateListOptions { stored ->
        MediaListView.Options(
            scoreFormat = options.scoreFormat,
            sortBy = options.sortBy,
            advancedScoresEnabled = options.advancedScoresEnabled,
            animeListOptions = MediaListView.TypeOptions(
                options.animeListOptions.theme,
                options.animeListOptions.splitCompletedByFormat,
                stored?.animeListOptions?.sectionOrder,
                stored?.animeListOptions?.customLists,
            ),
            mangaListOptions = MediaListView.TypeOptions(
                options.mangaListOptions.theme,
                options.mangaListOptions.splitCompletedByFormat,
                stored?.mangaListOptions?.sectionOrder,
                stored?.mangaListOptions?.customLists,
            ),
        )
    }
}
