/*
 * Fills in the Room cache with media that cached rows point to but that are not stored yet. For
 * each emitted miss list, it reads the Apollo normalized cache for every id in parallel. It then
 * fetches the ids still missing in one network query and inserts everything it resolved. A newer
 * emission cancels any work still running for the previous one.
 */
package moe.galraria.aluminium.data.db.cache

import android.util.Log
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.getOrElse
import arrow.core.left
import arrow.core.right
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.cache.normalized.apolloStore
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import moe.galraria.aluminium.GetMediaViewPageQuery
import moe.galraria.aluminium.core.data.networking.util.toEither
import moe.galraria.aluminium.data.db.cache.room.CacheDB
import moe.galraria.aluminium.data.db.cache.room.MediaEntity
import moe.galraria.aluminium.fragment.MediaViewImpl
import moe.galraria.aluminium.semaphore

suspend fun watchForMisses(db: CacheDB, client: ApolloClient) = coroutineScope {
    Log.i("missWatcher", "Cache miss watcher started")
    db.entryDao().flowMedia().collectLatest { misses ->
        if (misses.isEmpty()) return@collectLatest
        Log.i("missWatcher", "${misses.size} cache misses detected")
        // Acquiring and then releasing right away waits until the shared semaphore has a free
        // permit, but does not hold it while the work below runs.
        semaphore.acquire()
        semaphore.release()
        Log.i("missWatcher", "Miss watcher proceeds")
        // first try to resolve every miss from the normalized Apollo cache
        val mediasDone = misses.map {
            async {
                val mediaId = it.belongsTo
                // If the read throws, or if MediaEntity.fromFragmentView rejects the fragment, the
                // result is NotInCache for this id, so either case sends the id to the network
                // query.
                val e: Either<NotInCache, MediaEntity> = Either
                    .catch {
                        client.apolloStore
                            .readFragment(MediaViewImpl(), CacheKey("Media:$mediaId"))
                    }
                    .mapLeft { NotInCache(mediaId) }
                    .flatMap { frag ->
                        MediaEntity.fromFragmentView(frag)
                            ?.right()
                            ?: NotInCache(mediaId).left()
                    }
                e
            }
        }.awaitAll()
        val missedMedias = mediasDone.mapNotNull { it.leftOrNull() }
        val resolvedMedias = mediasDone.mapNotNull { it.getOrNull() }
        // When every miss was resolved locally, only those media are inserted and no request is
        // made.
        if (missedMedias.isEmpty()) {
            Log.i("missWatcher", "All cache misses resolved locally")
            db.entryDao().insertMedia(*resolvedMedias.toTypedArray())
            return@collectLatest
        }
        // If the request fails, the list is empty, so the media resolved from the Apollo cache are
        // still inserted. Requested ids that the response does not contain are not inserted.
        client
            .query(GetMediaViewPageQuery(ArrayList(missedMedias.map { it.mediaId })))
            .execute()
            .toEither { it }
            .map { data ->
                data.page
                    ?.media
                    .orEmpty()
                    .mapNotNull { it?.mediaView }
                    .mapNotNull { MediaEntity.fromFragmentView(it) }
            }
            .getOrElse { listOf() }
            .plus(resolvedMedias)
            .also {
                // The count includes media from both the network and the Apollo cache.
                Log.i("", "${it.size} cache misses resolved")
                db.entryDao().insertMedia(*it.toTypedArray())
            }
    }
}
