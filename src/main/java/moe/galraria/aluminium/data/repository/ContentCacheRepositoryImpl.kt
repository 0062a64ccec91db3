/*
 * Caches media, characters, staff and studios in a local database and reads them back as domain
 * objects. Each read wraps a DAO query flow and converts every emitted list of rows into domain
 * objects, so callers see a fresh converted list whenever the DAO's flow emits. Each write
 * converts domain objects to entity rows and spreads them into one DAO insert call. Media uses
 * companion conversion functions, while the other three kinds are copied field by field here, so a
 * new field must be added to both directions.
 */
package moe.galraria.aluminium.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.data.db.cache.room.CacheDB
import moe.galraria.aluminium.data.db.cache.room.CharacterEntity
import moe.galraria.aluminium.data.db.cache.room.MediaEntity
import moe.galraria.aluminium.data.db.cache.room.StaffEntity
import moe.galraria.aluminium.data.db.cache.room.StudioEntity
import moe.galraria.aluminium.type.MediaType

class ContentCacheRepositoryImpl(
  db: CacheDB,
) : ContentCacheRepository {
  /**
   * The DAOs are taken from the database once, at construction, and every call reuses them.
   */
  private val entryDao = db.entryDao()

  private val characterDao = db.characterDao()
  private val staffDao = db.staffDao()
  private val studioDao = db.studioDao()

  /**
   * Converts every row of each emitted list; an empty cache emits an empty list rather than
   * nothing.
   */
  override fun getMedia(): Flow<List<MediaView>> {
    return entryDao.observeAll().map {
      it.map(MediaView.Companion::fromEntity)
    }
  }

  /**
   * This uses the same conversion as the parameterless overload, but the DAO narrows the rows by
   * both media type and the given ids.
   */
  override fun getMedia(type: MediaType, id: Collection<Int>): Flow<List<MediaView>> {
    return entryDao.observeByIds(type, id).map {
      it.map(MediaView.Companion::fromEntity)
    }
  }

  /**
   * Converts before spreading into varargs, so an empty array reaches the DAO as a call with no
   * arguments.
   */
  override suspend fun insertMedia(entities: Array<MediaView>) {
    entryDao.insertMedia(
      *entities.map(MediaEntity.Companion::fromView).toTypedArray(),
    )
  }

  /**
   * The order of the result follows the DAO's emitted list, not the order of the id collection.
   */
  override fun getCharacters(id: Collection<Int>): Flow<List<Character>> {
    return characterDao.observeByIds(id).map {
      it.map { v ->
        Character(
          id = v.id,
          name = v.name,
          image = v.image,
          description = v.description,
          gender = v.gender,
          // Rebuilt through the factory rather than reusing the stored instance
          dateOfBirth = v.dateOfBirth?.let { date ->
            FuzzyDate.create(year = date.year, month = date.month, day = date.day)
          },
          age = v.age,
          bloodType = v.bloodType,
          isFavorite = v.isFavorite,
          isFavoriteBlocked = v.isFavoriteBlocked,
          favorites = v.favorites,
        )
      }
    }
  }

  /**
   * This is the inverse of getCharacters, but dateOfBirth is stored as the given instance, while
   * reading creates a new one through FuzzyDate.create.
   */
  override suspend fun insertCharacters(characters: Array<Character>) {
    characterDao.insert(
      *characters.map {
        CharacterEntity(
          id = it.id,
          name = it.name,
          image = it.image,
          description = it.description,
          gender = it.gender,
          dateOfBirth = it.dateOfBirth,
          age = it.age,
          bloodType = it.bloodType,
          isFavorite = it.isFavorite,
          isFavoriteBlocked = it.isFavoriteBlocked,
          favorites = it.favorites,
        )
      }.toTypedArray(),
    )
  }

  /**
   * Staff rows hold the active years as two separate columns, which are joined back into a pair
   * below.
   */
  override fun getStaff(id: Collection<Int>): Flow<List<Staff>> {
    return staffDao.observeByIds(id).map { entries ->
      entries.map {
        Staff(
          id = it.id,
          name = it.name,
          image = it.image,
          description = it.description,
          gender = it.gender,
          dateOfBirth = it.dateOfBirth,
          age = it.age,
          bloodType = it.bloodType,
          isFavorite = it.isFavorite,
          isFavoriteBlocked = it.isFavoriteBlocked,
          favorites = it.favorites,
          language = it.language,
          occupations = it.occupations,
          dateOfDeath = it.dateOfDeath,
          // Only present when a start year was stored
          yearsActive = it.activeSince?.let { since -> since to it.activeUntil },
          homeTown = it.homeTown,
        )
      }
    }
  }

  override suspend fun insertStaff(entities: Array<Staff>) {
    staffDao.insert(
      *entities.map {
        // The pair is split into two nullable columns. A pair of 2005 and null stores activeSince
        // 2005 and activeUntil null, which getStaff reads back as 2005 to null. A null pair stores
        // null in both columns.
        val activeYears = it.yearsActive
        StaffEntity(
          id = it.id,
          name = it.name,
          image = it.image,
          description = it.description,
          gender = it.gender,
          dateOfBirth = it.dateOfBirth,
          age = it.age,
          bloodType = it.bloodType,
          isFavorite = it.isFavorite,
          isFavoriteBlocked = it.isFavoriteBlocked,
          favorites = it.favorites,
          language = it.language,
          occupations = it.occupations,
          dateOfDeath = it.dateOfDeath,
          activeSince = activeYears?.first,
          activeUntil = activeYears?.second,
          homeTown = it.homeTown,
        )
      }.toTypedArray(),
    )
  }

  /**
   * Only five studio fields are cached, so any other Studio data is not kept here.
   */
  override fun getStudios(id: Collection<Int>): Flow<List<Studio>> {
    return studioDao.observeStudios(id).map { entries ->
      entries.map { v ->
        Studio(
          id = v.id,
          name = v.name,
          isFavorite = v.isFavorite,
          favorites = v.favorites,
          isAnimationStudio = v.isAnimationStudio,
        )
      }
    }
  }

  /**
   * This is the inverse of getStudios, copying the same five fields into StudioEntity.
   */
  override suspend fun insertStudios(studios: Array<Studio>) {
    studioDao.insert(
      *studios.map {
        StudioEntity(
          id = it.id,
          name = it.name,
          isFavorite = it.isFavorite,
          favorites = it.favorites,
          isAnimationStudio = it.isAnimationStudio,
        )
      }.toTypedArray(),
    )
  }
}
