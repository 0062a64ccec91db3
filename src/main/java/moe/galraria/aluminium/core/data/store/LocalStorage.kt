/*
 * Holds the app's locally persisted state as one immutable JSON-serializable value: an unread
 * count, optional viewer options, per-type favourites and cached genre, tag and licensor sets.
 * Updates go through copy-returning helpers on Favourites, so each change yields a new
 * LocalStorage for the store to write. The companion object is the DataStore Serializer and
 * forwards every call to a private JSON serializer. That serializer writes UTF-8 JSON on the IO
 * dispatcher and reads it back, falling back to the all-default instance when decoding fails.
 */
package moe.galraria.aluminium.core.data.store

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.api.link.ExternalLink
import moe.galraria.aluminium.api.media.MediaTag
import moe.galraria.aluminium.core.data.api.medialist.MediaListView
import moe.galraria.aluminium.core.data.api.viewer.ContentOptions

@Serializable
data class LocalStorage(
    val unreadCount: Int = 0,
    val viewerListOptions: MediaListView.Options? = null,
    val viewerDisplayOptions: ContentOptions? = null,
    val favourites: Favourites = Favourites(),
    val genres: Set<String> = emptySet(),
    val tags: Set<MediaTag> = emptySet(),
    val animeLicensors: Set<ExternalLink> = emptySet(),
    val mangaLicensors: Set<ExternalLink> = emptySet()
) {
    /**
     * Each map goes from an id to a value; toggle stores FavType as that value, while reorder
     * supplies whole maps whose values are positions.
     */
    @Serializable
    data class Favourites(
        val anime: Map<Int, Int> = emptyMap(),
        val manga: Map<Int, Int> = emptyMap(),
        val characters: Map<Int, Int> = emptyMap(),
        val staff: Map<Int, Int> = emptyMap(),
        val studios: Map<Int, Int> = emptyMap()
    ) {
        /**
         * Merges the pairs into the map of type; on a repeated id the pair replaces the stored
         * entry, and among the pairs the last one wins.
         */
        fun withFavourites(type: FavoriteType, vararg ids: Pair<Int, Int>): Favourites = when (type) {
            FavoriteType.ANIME -> copy(anime = anime + ids.toMap())
            FavoriteType.MANGA -> copy(manga = manga + ids.toMap())
            FavoriteType.CHARACTER -> copy(characters = characters + ids.toMap())
            FavoriteType.STAFF -> copy(staff = staff + ids.toMap())
            FavoriteType.STUDIO -> copy(studios = studios + ids.toMap())
        }

        /**
         * Adds id to the favourites of type, or removes it when it is already there.
         */
        fun toggle(type: FavoriteType, id: Int): Favourites = when (type) {
            FavoriteType.ANIME -> copy(anime = anime.toggle(id))
            FavoriteType.MANGA -> copy(manga = manga.toggle(id))
            FavoriteType.CHARACTER -> copy(characters = characters.toggle(id))
            FavoriteType.STAFF -> copy(staff = staff.toggle(id))
            FavoriteType.STUDIO -> copy(studios = studios.toggle(id))
        }

        /**
         * Replaces the favourites of type with orderMap, id to position.
         */
        fun reorder(type: FavoriteType, orderMap: Map<Int, Int>): Favourites = when (type) {
            // The old map is dropped whole, so ids missing from orderMap stop being favourites of
            // that type.
            FavoriteType.ANIME -> copy(anime = orderMap)
            FavoriteType.MANGA -> copy(manga = orderMap)
            FavoriteType.CHARACTER -> copy(characters = orderMap)
            FavoriteType.STAFF -> copy(staff = orderMap)
            FavoriteType.STUDIO -> copy(studios = orderMap)
        }

        companion object {
            // Removes the id if present, otherwise adds it with the FavType value
            fun Map<Int, Int>.toggle(id: Int): Map<Int, Int> =
                if (containsKey(id)) this - id else this + (id to FavType)

            const val FavType = 2000
        }
    }

    companion object : Serializer<LocalStorage> {
        /**
         * One immutable default instance, returned both as defaultValue and as the read fallback.
         */
        private val storage = LocalStorage()
        private val jsonSerializer = object : Serializer<LocalStorage> {
            // The default Json configuration leaves out properties equal to their defaults when
            // writing and rejects unknown keys when reading, and that rejection ends in the
            // fallback.
            private val json = Json

            override val defaultValue: LocalStorage
                get() = storage

            override suspend fun writeTo(t: LocalStorage, output: OutputStream) = withContext(Dispatchers.IO) {
                output.write(json.encodeToString(t).encodeToByteArray())
            }

            // Only SerializationException is caught; stream errors propagate to the caller.
            override suspend fun readFrom(input: InputStream): LocalStorage = try {
                json.decodeFromString<LocalStorage>(input.readBytes().decodeToString())
            } catch (e: SerializationException) {
                e.printStackTrace()
                storage
            }
        }

        override val defaultValue: LocalStorage
            get() = jsonSerializer.defaultValue

        override suspend fun writeTo(t: LocalStorage, output: OutputStream) = jsonSerializer.writeTo(t, output)

        override suspend fun readFrom(input: InputStream): LocalStorage = jsonSerializer.readFrom(input)
    }
}
