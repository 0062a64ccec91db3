/*
 * Keeps an app-wide DataStore of LocalStorage, saved to "localStorage.json" with LocalStorage
 * passed as its serializer, and adds extension functions to read and rewrite it. Readers either
 * map the stored value to AniListCollections or keep an eagerly collected StateFlow in the
 * caller's scope. Each writer runs one updateData transaction that copies the current value with
 * some fields replaced, then returns the stored result.
 */
package moe.galraria.aluminium.core.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import moe.galraria.aluminium.AniListCollections
import moe.galraria.aluminium.core.data.api.medialist.MediaListView
import moe.galraria.aluminium.core.data.api.viewer.ContentOptions
import moe.galraria.aluminium.core.data.store.LocalStorage.Favourites
import moe.galraria.aluminium.v1wip.EagerReader

internal val Context.appLocalStorage by dataStore("localStorage.json", LocalStorage)

/**
 * distinctUntilChanged drops an emission when the new AniListCollections equals the last one, as
 * after writes that touch only viewer options or favourites.
 */
public fun DataStore<LocalStorage>.asCollections(): Flow<AniListCollections> =
    this.data.map { storage ->
        AniListCollections(
            genres = storage.genres,
            tags = storage.tags,
            animeLicensors = storage.animeLicensors,
            mangaLicensors = storage.mangaLicensors
        )
    }.distinctUntilChanged()

public fun DataStore<LocalStorage>.inMemoryLocalStorageReader(
    scope: CoroutineScope,
): EagerReader<LocalStorage> = object : EagerReader<LocalStorage> {

    // Eagerly starts collecting at once and keeps going for the scope's lifetime. Until the file
    // is read, state.value is a default LocalStorage() rather than persisted data.
    public override val state: StateFlow<LocalStorage> = data
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = LocalStorage()
        )
}

public suspend fun DataStore<LocalStorage>.clearCachedViewerOptions(): LocalStorage {
    // Nulls both option fields and puts in a fresh Favourites(); genres, tags and licensors are
    // kept.
    return updateData { storage ->
        storage.copy(
            viewerListOptions = null,
            viewerDisplayOptions = null,
            favourites = Favourites(),
        )
    }
}

public suspend fun DataStore<LocalStorage>.updateListOptions(
    transform: (MediaListView.Options?) -> MediaListView.Options
): LocalStorage {
    // transform gets null when no options are stored yet and must return non-null. If it throws,
    // updateData rethrows and nothing is written.
    return updateData { storage ->
        storage.copy(
            viewerListOptions = transform(storage.viewerListOptions),
        )
    }
}

public suspend fun DataStore<LocalStorage>.updateContentOptions(
    transform: (ContentOptions?) -> ContentOptions
): LocalStorage {
    return updateData { storage ->
        storage.copy(
            viewerDisplayOptions = transform(storage.viewerDisplayOptions),
        )
    }
}

public suspend fun DataStore<LocalStorage>.updateFavorites(
    transform: (Favourites) -> Favourites,
): LocalStorage {
    // Unlike the option fields, favourites is never null here, so transform always gets a value.
    return updateData { storage ->
        storage.copy(
            favourites = transform(storage.favourites)
        )
    }
}
