/*
 * Turns the locally stored favourite id maps into a flow of cached favourites, each list ordered
 * by its stored order value. Whenever local storage emits, flatMapLatest drops the previous
 * repository subscriptions and starts five new lookups. The latest results of those lookups are
 * combined into one Favorites value, and sortedByIdOrder with its comparator does the ordering.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.data

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.user.ProfileView
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.data.repository.ContentCacheRepository
import moe.galraria.aluminium.data.repository.ContentCacheRepositoryImpl
import moe.galraria.aluminium.extensions.toIndexMap
import moe.galraria.aluminium.type.MediaType

/**
 * Example: with map {7 to 1, 3 to 0}, items with ids 7, 3 and 9 come out as 3, 7, 9, because 9 has
 * no entry and ranks at 2000.
 */
public fun <T : Any, K> List<T>.sortedByIdOrder(
  map: Map<K, Int>,
  id: (T) -> K
): List<T> {
  val indexed = map.keys.toIndexMap()
  return sortedWith(idOrderComparator1(id, map, indexed))
}

// Sorts by the saved order value (ids without one go last), ties broken by the id's position among the keys.
public fun <T : Any, K> idOrderComparator1(
  id: (T) -> K,
  map: Map<K, Int>,
  indexed: LinkedHashMap<K, Int>
): Comparator<T> = compareBy<T> { map[id(it)] ?: 2000 }
  .thenBy { indexed[id(it)] }

@OptIn(ExperimentalCoroutinesApi::class)
public fun getCachedViewerFavorites1(
  localStorage: Flow<LocalStorage>,
  contentRepository: ContentCacheRepository
): Flow<ProfileView.Favorites> = localStorage
  .map { it.favourites }
  .flatMapLatest { favourites ->
    contentRepository as ContentCacheRepositoryImpl

    // Only the key sets are passed to the repository, so the order of each returned list is not
    // relied on and is rebuilt after combine.
    val anime = contentRepository.getMedia(MediaType.ANIME, favourites.anime.keys)
    val manga = contentRepository.getMedia(MediaType.MANGA, favourites.manga.keys)
    val characters = contentRepository.getCharacters(favourites.characters.keys)
    val staff = contentRepository.getStaff(favourites.staff.keys)
    val studios = contentRepository.getStudios(favourites.studios.keys)

    // combine emits only after all five flows have emitted at least once, then again on any later
    // change.
    combine(anime, manga, characters, staff, studios) { a, m, c, s, st ->
      ProfileView.Favorites(
        anime = a.sortedByIdOrder(favourites.anime, MediaView::id),
        manga = m.sortedByIdOrder(favourites.manga, MediaView::id),
        characters = c.sortedByIdOrder(favourites.characters, Character::id),
        staff = s.sortedByIdOrder(favourites.staff, Staff::id),
        studios = st.sortedByIdOrder(favourites.studios, Studio::id),
      )
    }
  }
