/*
 * Keeps a local database cache of the viewer's anime and manga list entries, filled by one network
 * query and reported through a state flow. loadCache cancels any earlier load and checks for an
 * active account. It can clear the stored entries and viewer options first. It then fetches,
 * writes the viewer options to DataStore, flattens the lists and replaces the stored entries. The
 * state moves to Loading, then to Success or Failure. getEntryWrappedInState starts a load
 * whenever the state is a Failure, and pairs the state with one entry's flow. The single writes
 * run as separate launches on the repository scope.
 */
package moe.galraria.aluminium.data.repository

import android.util.Log
import androidx.datastore.core.DataStore
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.distinctUntilChanged
import moe.galraria.aluminium.GetMediaListForCacheQuery
import moe.galraria.aluminium.api.link.ExternalLink
import moe.galraria.aluminium.api.media.MediaTag
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaListView
import moe.galraria.aluminium.core.data.api.viewer.ContentOptions
import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.clearCachedViewerOptions
import moe.galraria.aluminium.data.db.cache.CacheDbDataSource
import moe.galraria.aluminium.data.db.cache.room.CacheDB
import moe.galraria.aluminium.data.db.cache.watchForMisses
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.util.currentTimeSeconds

class CacheDbRepositoryImpl(
    val accountMgmt: AccountMgmt,
    val dataSource: CacheDbDataSource,
    val localStorage: DataStore<LocalStorage>,
    val webService: WebService,
    val cacheDB: CacheDB
) : CacheDbRepository {

    /**
     * SupervisorJob stops one failed launch from cancelling the scope or its other jobs. Launches
     * start on Default, and loadCache switches to IO for its work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Holds the running load so the next loadCache call can cancel it before starting its own.
     */
    private var loadJob: Job? = null

    /** True once a load has stored the viewer's list options. */
    var cacheLoaded = false
        /**
         * Only a refreshing load sets this to false, and only a successful load sets it to true,
         * after its entries are written.
         */
        private set
    /**
     * Stays null until the first load reaches its end, so the miss watcher is launched once per
     * repository.
     */
    private var missWatchJob: Job? = null

    private val logTag = "cache"

    /**
     * Starts as an idle Failure, so the first getEntryWrappedInState call triggers a load. A load
     * with no active account returns to this value.
     */
    private val mutableState = MutableStateFlow<Response<Nothing?>>(Response.Failure(IdleCacheException().toApiError()))
    override val state = mutableState.asStateFlow()

    /**
     * Fire-and-forget: the caller returns before the delete runs.
     */
    override fun clearEntry(entryId: Int) {
        scope.launch {
            dataSource.clearEntry(entryId)
        }
    }

    /**
     * A refreshing load wipes the stored entries before refetching. The load is launched, not
     * awaited, so collectors may first see the old Failure before Loading. Under Success the entry
     * may still be null if it is not cached. distinctUntilChanged drops repeated pairs.
     */
    override fun getEntryWrappedInState(entryId: Int): Flow<Response<MediaOptionalEntryView?>> {
        if (state.value is Response.Failure) {
            loadCache(true)
        }

        val entryFlow = dataSource.getEntry(entryId)

        return state.combine(entryFlow) { state, entry ->
            when (state) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(state.error)
                is Response.Success -> Response.Success(entry)
            }
        }.distinctUntilChanged()
    }

    /**
     * Fire-and-forget like clearEntry, so a following read may not yet see this write.
     */
    override fun putEntry(entryView: EntryView, entryId: Int) {
        scope.launch {
            dataSource.putEntry(entryView, entryId)
        }
    }

    override fun getAll(): Flow<List<MediaAndEntryView>> = dataSource.getAll()

    /** The cached entries whose media is of mediaType. */
    fun getAll(mediaType: MediaType): Flow<List<MediaAndEntryView>> = MediaTypeFilterFlow(getAll(), mediaType)

    /**
     * With refresh false, old entries stay visible until a successful response replaces them. With
     * refresh true, they are wiped up front.
     */
    override fun loadCache(refresh: Boolean) {
        // Cancelling stops two loads from interleaving their clear and put writes and their state
        // emissions.
        loadJob?.cancel()
        loadJob = scope.launch {
            mutableState.emit(Response.Loading)

            // Reads the active id once, so an account switch during this load is not followed.
            val viewerId = accountMgmt.activeIdFlow.first()
            if (viewerId == null) {
                Log.d(logTag, "Tried to load cache but no user is authenticated")
                mutableState.emit(Response.Failure(IdleCacheException().toApiError()))
            } else {
                withContext(Dispatchers.IO) {
                    Log.d(logTag, "Loading cache (at ${currentTimeSeconds()})")
                    mutableState.emit(Response.Loading)
                    if (refresh) {
                        // The flag stays false until this load succeeds, even if the fetch then
                        // fails.
                        cacheLoaded = false
                        // clear cache while we refresh it
                        dataSource.clearAllEntries()
                        localStorage.clearCachedViewerOptions()
                    }
                    // executeQuery returns a Response, and a failed query is carried through to
                    // the emitted state instead of being thrown.
                    val resp = webService.executeQuery {
                        GetMediaListForCacheQuery(viewerId)
                    }

                    // Viewer options are written only on success. After a failed non-refresh load,
                    // the earlier stored options remain.
                    if (resp is Response.Success) {
                        val data = resp.data
                        Log.d(logTag, "Writing viewer options (at ${currentTimeSeconds()})")
                        // Null collections become empty sets and null elements are dropped. toSet
                        // removes duplicates, such as a licensor listed twice.
                        localStorage.updateData {
                            it.copy(
                                viewerListOptions = MediaListView.Options.fromListOptions(data.user?.listOptions),
                                viewerDisplayOptions = ContentOptions.fromFragment(data.user?.contentOptionsFragment),
                                genres = data.genreCollection.orEmpty().filterNotNull().toSet(),
                                tags = data.mediaTagCollection.orEmpty().filterNotNull().map {
                                    MediaTag.fromMediaTagFragment(it.mediaTagFragment)
                                }.toSet(),
                                animeLicensors = data.animeLicensors.orEmpty().filterNotNull().map {
                                    ExternalLink.fromLicensorFragment(it.licensorFragment)
                                }.toSet(),
                                mangaLicensors = data.mangaLicensors.orEmpty().filterNotNull().map {
                                    ExternalLink.fromLicensorFragment(it.licensorFragment)
                                }.toSet()
                            )
                        }
                    }

                    // flatten anime and manga lists into entries that have media attached
                    val responseData = resp.map {
                        Log.d(logTag, "Flattening list (at ${currentTimeSeconds()})")
                        // Anime lists come first, then manga lists. A missing collection adds
                        // nothing.
                        val lists = it.animeCollection?.collectionFragment?.lists.orEmpty() +
                            it.mangaCollection?.collectionFragment?.lists.orEmpty()
                        lists
                            .flatMap { it?.entries.orEmpty() }
                            .filterNotNull()
                            .mapNotNull {
                                // Entries without media are dropped. For example, three entries
                                // with one lacking media yield two stored views.
                                if (it.media != null) {
                                    MediaOptionalEntryView(
                                        MediaView.fromFragment(it.media.mediaView),
                                        EntryView.fromFragment(it.entryFragmentActual)
                                    )
                                } else {
                                    null
                                }
                            }
                    }

                    if (responseData is Response.Success) {
                        Log.d(logTag, "Successful (at ${currentTimeSeconds()})")
                        // Clearing again matters for non-refresh loads. It leaves the store
                        // holding exactly the fetched entries, so entries removed remotely
                        // disappear.
                        dataSource.clearAllEntries()
                        dataSource.putAll(responseData.data)
                        // Runs with a one-second bound before cacheLoaded is set, so the flag is
                        // raised only after this call returns.
                        dataSource.awaitNonEmpty(1.seconds)
                        cacheLoaded = true
                    }

                    Log.d(logTag, "Done (at ${currentTimeSeconds()})")
                    // Emitted only after the writes above, so collectors that see Success read the
                    // newly stored entries.
                    mutableState.emit(responseData.map { null })
                    responseData
                }
            }

            // started once on the repository scope, so it outlives later reloads
            if (missWatchJob == null) {
                // Reached after the no-account branch too, so the watcher starts even when no data
                // was loaded.
                missWatchJob = scope.launch {
                    watchForMisses(cacheDB, webService.client)
                }
            }
        }
    }
}
