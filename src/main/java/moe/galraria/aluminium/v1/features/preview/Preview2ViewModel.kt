/*
 * Backs a media preview dialog: it reads the preview arguments from saved state and, on creation,
 * starts lookups in the Apollo normalized cache and the local preferences, exposing them as
 * deferred values and flows. On init it emits the cached list entry into statusEvents, or null
 * when the entry cache has not loaded, and the replay slot lets a later collector still get it.
 * Cover loading and status changes run in viewModelScope, and status changes report their outcome
 * as snackbar text through CrossActivityEvents.
 */
package moe.galraria.aluminium.v1.features.preview

import android.app.Application
import android.widget.ImageView
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.apolloStore
import javax.inject.Inject
import kotlin.time.TimeSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.ext.MediaListStatusExt
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.data.repository.CacheDbRepositoryImpl
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo
import moe.galraria.aluminium.service.repository.MediaListRepository
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.ui.common.readableErrorMapper
import moe.galraria.aluminium.v1.core.ui.CrossActivityEvents
import moe.galraria.aluminium.v1.core.ui.SnackbarString
import app.preview.WaveDrawLambda
import preview.actions.CacheMapper

class Preview2ViewModel @Inject constructor(
    private val entryCache: CacheDbRepository,
    private val localStore: DataStore<LocalStorage>,
    savedStateHandle: SavedStateHandle,
    private val mediaListRepository: MediaListRepository,
    private val apolloClient: ApolloClient,
    private val application: Application,
) : ViewModel() {

    /**
     * Preferences are read once at creation and kept in this Deferred; getListOptions awaits it
     * unless the caller asks to skip it.
     */
    private val viewerPrefs = viewModelScope.async { localStore.data.first() }

    /**
     * The "args" entry must be present, or the non-null assertion throws while the view model is
     * built.
     */
    val argSpec = savedStateHandle.get<MediaPreviewFragment.ArgSpec>("args")!!

    // Replays the one status to the dialog, which starts collecting after the emission.
    val statusEvents = MutableSharedFlow<MediaOptionalEntryView?>(replay = 1)

    /**
     * Read once at construction, so this keeps the value seen then and does not follow later
     * loading. The cast requires entryCache to be a CacheDbRepositoryImpl.
     */
    val cacheReady = (entryCache as CacheDbRepositoryImpl).cacheLoaded

    /**
     * For someone else's list the options come from the arguments. For the viewer's own list they
     * come from preferences, where skipCache true reads the DataStore again and picks up changes
     * made since creation. Either half of the pair is null when viewerListOptions is null.
     */
    suspend fun getListOptions(skipCache: Boolean): Pair<ScoreFormat?, Boolean?> {
        if (argSpec.isSelf.not()) {
            return argSpec.otherScoreFormat to argSpec.otherAdvancedScores
        } else {
            val options = when (skipCache) {
                true -> localStore.data.first().viewerListOptions
                else -> viewerPrefs.await().viewerListOptions
            }
            return options?.scoreFormat to options?.advancedScoresEnabled
        }
    }

    /**
     * A null cache result passes through the cast as null.
     */
    val cachedEntryMenuInfo: Deferred<Triple<MediaStatus?, MediaType, String>?> = viewModelScope.async {
        val data = apolloClient.apolloStore.accessCache(CacheMapper(this@Preview2ViewModel, 1))
        @Suppress("UNCHECKED_CAST")
        return@async data as Triple<MediaStatus?, MediaType, String>?
    }

    val cachedEntryExtra: Deferred<ExtraEntryInfo?> = viewModelScope.async {
        val data = apolloClient.apolloStore.accessCache(CacheMapper(this@Preview2ViewModel, 0))
        return@async data as ExtraEntryInfo?
    }

    val entryFlow = (entryCache as CacheDbRepositoryImpl).observeEntry(argSpec.mediaId)

    private val timeSource = TimeSource.Monotonic
    init {
        // Emits the cached entry once, or null while the cache isn't loaded
        viewModelScope.launch {

            val time = TimeSource.Monotonic.markNow()
            val repository = entryCache as CacheDbRepositoryImpl
            if (repository.cacheLoaded) {
                // Only the first value of the entry flow is taken, so later changes reach
                // collectors through entryFlow, not statusEvents.
                val data = repository.observeEntry(argSpec.mediaId).first()
                val value = data.data

                statusEvents.emit(value)
            } else {

                statusEvents.emit(null)
            }
            time.elapsedNow()
        }
    }

    /**
     * The view is changed only when the cache returns a cover. The time mark taken before the
     * lookup is handed to WaveDrawLambda together with this view model.
     */
    fun onLoadCoverAsync(view: ImageView) {
        viewModelScope.launch {
            val time = timeSource.markNow()

            val data = apolloClient.apolloStore.accessCache(CacheMapper(this@Preview2ViewModel, 2)) as CoverImage?
            if (data != null) {
                view.loadCoverImage(data) { WaveDrawLambda(this@Preview2ViewModel, time).invoke(this) }
            }
        }
    }

    fun onSetEntryStatus(status: MediaListStatus, type: MediaType, isAnime: Boolean, listStatus: String) {
        viewModelScope.launch {
            // Response.Loading is ignored, so only a final result shows a snackbar.
            when (val response = mediaListRepository.setEntryStatus(argSpec.mediaId, status)) {
                is Response.Failure -> {
                    // A failure is mapped to a readable error, and its short message is shown.
                    val error = readableErrorMapper(application, response.error)
                    CrossActivityEvents.emit(SnackbarString(error.shortMessage))
                }
                is Response.Success -> {
                    // On success the label is built from the new status, type, isAnime and
                    // listStatus using the application resources.
                    val label = with(MediaListStatusExt) {
                        status.getListActionCommittedLabel(type, isAnime, listStatus, application.resources)
                    }
                    CrossActivityEvents.emit(SnackbarString(label))
                }
                is Response.Loading -> Unit
            }
        }
    }
}
