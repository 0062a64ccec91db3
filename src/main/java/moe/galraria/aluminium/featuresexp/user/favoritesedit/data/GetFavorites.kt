/*
 * Fetches one page of a user's favourite anime, characters, manga, staff or studios, converts each
 * entry to a domain object, caches it and records its favourite order in the local DataStore. Each
 * public function switches to Dispatchers.IO, asks UserRepository for the page, then passes the
 * response to mapTryCache with three lambdas: one builds the page item, one picks an (id, order)
 * pair, and one inserts the item into ContentCacheRepository. mapTryCache passes Loading and
 * Failure through unchanged. On Success it runs the inserts concurrently, waits for all of them,
 * and only then writes the order pairs under the given FavoriteType.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.data

import androidx.datastore.core.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.toStaff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.updateFavorites
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.data.repository.ContentCacheRepository
import moe.galraria.aluminium.service.repository.UserRepository

suspend fun cacheViewerFavoriteAnime(
    userId: Int,
    page: Int,
    dataStore: DataStore<LocalStorage>,
    cacheRepository: ContentCacheRepository,
    userRepository: UserRepository,
): Response<Page<MediaView>> = withContext(Dispatchers.IO) {
    val result = userRepository.getFavouriteAnime(userId, page)

    // The node itself is both the returned item and the cached row, and its id and favoriteOrder
    // form the stored pair.
    result.mapTryCache(
        transform = { it.node },
        pairSelector = { Pair(it.node.id, it.favoriteOrder) },
        fetchBlock = { cacheRepository.insertMedia(arrayOf(it)) },
        dataStore = dataStore,
        favoriteType = FavoriteType.Anime,
    )
}
fun Pair<Int?, Int?>.filterNonNullPair(): Pair<Int, Int>? {
    // Returns a pair only when both sides are set, so (5, 3) gives (5, 3) and (5, null) gives
    // null.
    return if (first != null && second != null) { Pair(first!!, second!!) } else null
}
suspend fun getViewerFavoriteCharacters(
    userId: Int,
    page: Int,
    dataStore: DataStore<LocalStorage>,
    cacheRepository: ContentCacheRepository,
    userRepository: UserRepository,
): Response<Page<Character>> = withContext(Dispatchers.IO) {
    val result = userRepository.getFavouriteCharacters(userId, page)

    // An edge without a character fragment gives a null item and is dropped from both the page and
    // the stored order. A missing favouriteOrder is stored as 2000.
    result.mapTryCache(
        transform = { edge -> edge.node?.characterFragment?.let { Character.fromFragment(it) } },
        pairSelector = { edge -> edge.node?.characterFragment?.id?.let { Pair(it, edge.favouriteOrder ?: 2000) } },
        fetchBlock = { cacheRepository.insertCharacters(arrayOf(it)) },
        dataStore = dataStore,
        favoriteType = FavoriteType.Characters,
    )
}
suspend fun getViewerFavoriteManga(
    userId: Int,
    page: Int,
    dataStore: DataStore<LocalStorage>,
    cacheRepository: ContentCacheRepository,
    userRepository: UserRepository,
): Response<Page<MediaView>> = withContext(Dispatchers.IO) {
    val result = userRepository.getFavouriteManga(userId, page)
    result.mapTryCache(
        transform = { it.node },
        pairSelector = { Pair(it.node.id, it.favoriteOrder) },
        fetchBlock = { cacheRepository.insertMedia(arrayOf(it)) },
        dataStore = dataStore,
        favoriteType = FavoriteType.Manga,
    )
}
suspend fun getViewerFavoriteStaff(
    userId: Int,
    page: Int,
    dataStore: DataStore<LocalStorage>,
    cacheRepository: ContentCacheRepository,
    userRepository: UserRepository,
): Response<Page<Staff>> = withContext(Dispatchers.IO) {
    val result = userRepository.getFavouriteStaff(userId, page)
    // Same rule as characters: a missing fragment drops the edge, and a missing order becomes
    // 2000.
    result.mapTryCache(
        transform = { edge -> edge.node?.staffViewFragment?.let { Staff.toStaff(it) } },
        pairSelector = { edge -> edge.node?.staffViewFragment?.staffId?.let { Pair(it, edge.favouriteOrder ?: 2000) } },
        fetchBlock = { cacheRepository.insertStaff(arrayOf(it)) },
        dataStore = dataStore,
        favoriteType = FavoriteType.Staff,
    )
}
suspend fun getViewerFavoriteStudios(
    userId: Int,
    page: Int,
    dataStore: DataStore<LocalStorage>,
    cacheRepository: ContentCacheRepository,
    userRepository: UserRepository,
): Response<Page<Studio>> = withContext(Dispatchers.IO) {
    val result = userRepository.getFavouriteStudios(userId, page)
    // A missing studioView drops the edge, and a missing favouriteOrder becomes 2000.
    result.mapTryCache(
        transform = { edge -> edge.node?.studioView?.let { Studio.fromStudioView(it) } },
        pairSelector = { edge -> edge.node?.studioView?.id?.let { Pair(it, edge.favouriteOrder ?: 2000) } },
        fetchBlock = { cacheRepository.insertStudios(arrayOf(it)) },
        dataStore = dataStore,
        favoriteType = FavoriteType.Studios,
    )
}
// Maps each page item, caches the mapped items in parallel and stores their favourite order.
suspend fun <A, B : Any> Response<Page<A>>.mapTryCache(
    transform: ((A) -> B?),
    pairSelector: ((A) -> Pair<Int, Int>?),
    fetchBlock: suspend (B) -> Unit,
    dataStore: DataStore<LocalStorage>,
    favoriteType: FavoriteType
): Response<Page<B>> = coroutineScope {
    when (this@mapTryCache) {
        is Response.Loading -> Response.Loading
        is Response.Failure -> Response.Failure(error)
        is Response.Success -> {
            // mapNotNull collects one Deferred per kept item, and awaitAll returns the results in
            // the same order. unzip then splits them into two lists aligned by index. For example,
            // three edges whose middle one has no fragment give two items and two pairs.
            val (list, orderList) = data.mapNotNull { m ->
                val item = transform(m)
                // The selector runs only for items that transformed successfully, so a null from
                // either lambda skips the item.
                val order = if (item != null) pairSelector(m) else null

                // These jobs are children of coroutineScope, so an exception in any insert
                // surfaces at awaitAll and the favourites update below is never reached.
                if (item != null && order != null) async {
                    fetchBlock(item)
                    Pair(item, order)
                } else null
            }.let { l -> l.awaitAll().unzip() }
            // Runs after every insert has finished. An empty page still calls updateFavorites,
            // with no pairs.
            dataStore.updateFavorites { it.withFavourites(favoriteType, *orderList.toTypedArray()) }
            // The paging fields are copied from the source page, so the next page number does not
            // depend on how many items were dropped.
            Response.Success(Page(
                currentPage = data.currentPage,
                hasNextPage = data.hasNextPage,
                lastPage = data.lastPage,
                list = list,
            ))
        }
    }
}
