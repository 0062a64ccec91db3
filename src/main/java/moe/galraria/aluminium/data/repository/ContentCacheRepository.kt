package moe.galraria.aluminium.data.repository

import kotlinx.coroutines.flow.Flow
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.type.MediaType

/**
 * Locally cached media, characters, staff and studios. The get functions emit again when their
 * table changes. The empty companion lets extension functions be declared on
 * ContentCacheRepository.Companion.
 */
interface ContentCacheRepository {
    fun getMedia(): Flow<List<MediaView>>

    fun getMedia(type: MediaType, id: Collection<Int>): Flow<List<MediaView>>

    suspend fun insertMedia(entities: Array<MediaView>)

    fun getCharacters(id: Collection<Int>): Flow<List<Character>>

    suspend fun insertCharacters(characters: Array<Character>)

    fun getStaff(id: Collection<Int>): Flow<List<Staff>>

    suspend fun insertStaff(entities: Array<Staff>)

    fun getStudios(id: Collection<Int>): Flow<List<Studio>>

    suspend fun insertStudios(studios: Array<Studio>)

    companion object
}
