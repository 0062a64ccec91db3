/*
 * Checks the cache database's DAOs against an in-memory Room database under Robolectric, running
 * with a plain Application rather than the app's own. JUnit builds a new test instance, and so a
 * new empty database, for every test, and tearDown closes it. The media and entry fixtures are
 * linked because entry.belongsTo equals media.mediaId (21), so reads that join them find each
 * other.
 */
package moe.galraria.aluminium.core

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.data.api.media.MediaTitle
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.data.db.cache.room.CacheDB
import moe.galraria.aluminium.data.db.cache.room.EntryEntity
import moe.galraria.aluminium.data.db.cache.room.MediaEntity
import moe.galraria.aluminium.data.db.cache.room.StudioEntity
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CacheDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(),
        CacheDB::class.java,
    ).build()

    /**
     * The fields mix nested objects, enums, a list, nulls and a date with no day, so the round
     * trip below covers each stored form.
     */
    private val media = MediaEntity(
        mediaId = 21,
        type = MediaType.ANIME,
        title = MediaTitle(userPreferred = "One Piece", native = "ワンピース", romaji = "One Piece", english = null),
        coverImage = CoverImage(large = "https://img/21.png", blur = false),
        bannerImage = null,
        episodes = null,
        chapters = null,
        volumes = null,
        format = MediaFormat.TV,
        status = MediaStatus.RELEASING,
        genres = listOf("Action", "Adventure"),
        country = OriginCountry.JP,
        seasonYear = 1999,
        averageScore = 88,
        popularity = 500000,
        startDate = FuzzyDate(1999, 10, null),
    )

    /**
     * Maps, a FullDate, a null completion date and the backquoted private field must all survive
     * storage for the equality checks to hold.
     */
    private val entry = EntryEntity(
        entryId = 7,
        belongsTo = 21,
        status = MediaListStatus.CURRENT,
        progress = 1000,
        progressVolumes = null,
        score = 8.5,
        advancedScores = mapOf("Story" to 9.0),
        startedAt = FullDate(2020, 1, 2),
        completedAt = null,
        repeat = 0,
        notes = "notes",
        customLists = mapOf("Favourites" to true),
        hidden = false,
        `private` = true,
        createdAt = 100,
        updatedAt = 200,
    )

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun entryAndMediaReadBackAsWritten() = runBlocking {
        // Media is written first here, though the miss test shows an entry can be stored without
        // its media.
        db.entryDao().insertMedia(media)
        db.entryDao().insertEntries(entry)
        val read = db.entryDao().observeEntries(21).first().single()
        // Whole-object equality checks every column and converter at once.
        assertEquals(entry, read.entry)
        assertEquals(media, read.media)
    }

    @Test
    fun entryWithoutCachedMediaIsAMiss() = runBlocking {
        db.entryDao().insertEntries(entry)
        // flowMedia returns the entry rows themselves, even with no media row to join.
        assertEquals(listOf(entry), db.entryDao().flowMedia().first())
        // The entry still reads back, with a null media, so a missing media row is a cache miss
        // and not a lost entry.
        assertNull(db.entryDao().observeEntries().first().single().media)
    }

    @Test
    fun insertingTheSameEntryAgainReplacesIt() = runBlocking {
        db.entryDao().insertEntries(entry)
        // The same entryId again replaces the row, so the count stays 1 and progress reads 1001.
        db.entryDao().insertEntries(entry.copy(progress = 1001))
        assertEquals(1, db.entryDao().observeEntryCount().first())
        assertEquals(1001, db.entryDao().observeEntries().first().single().entry.progress)
    }

    @Test
    fun clearedEntryIsGone() = runBlocking {
        db.entryDao().insertEntries(entry, entry.copy(entryId = 8, belongsTo = 22))
        db.entryDao().clearEntry(7)
        // Only entry 7 goes; entry 8, which belongs to media 22, is left.
        assertEquals(listOf(8), db.entryDao().observeEntries().first().map { it.entry.entryId })
    }

    @Test
    fun studiosAreFoundByTheirIds() = runBlocking {
        val studio = StudioEntity(id = 3, name = "Toei", isFavorite = true, favorites = 10, isAnimationStudio = true)
        db.studioDao().insert(studio, studio.copy(id = 4, name = "Other"))
        // Only id 3 is asked for, so the studio with id 4 is left out.
        assertEquals(listOf(studio), db.studioDao().observeStudios(listOf(3)).first())
    }
}
