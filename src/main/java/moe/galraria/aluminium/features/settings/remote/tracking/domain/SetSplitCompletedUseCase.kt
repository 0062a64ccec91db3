/*
 * Sends one repository update that sets, for both anime and manga, whether their completed list
 * section is split by format, based on which types are in the given list. On success, the server's
 * returned options are saved to local storage and then turned into the types it reports as split.
 * Loading and failure pass straight through, with no local write.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.MediaListOptionsInput
import moe.galraria.aluminium.type.MediaType

class SetSplitCompletedUseCase(
    private val repository: ViewerRepository,
    private val localStorage: DataStore<Preferences>,
) {
    suspend operator fun invoke(
        splitTypes: List<MediaType>,
    ): Response<List<MediaType>> {
        // The check throws IllegalStateException rather than returning a Failure. A type missing
        // from the list means false, so an empty list turns splitting off for both.
        check(splitTypes.none { it == MediaType.UNKNOWN__ }) { "Invalid media type in $splitTypes" }

        val newAnimeListOptions = MediaListOptionsInput(
            splitCompletedSectionByFormat = Optional.present(MediaType.ANIME in splitTypes)
        )
        val newMangaListOptions = MediaListOptionsInput(
            splitCompletedSectionByFormat = Optional.present(MediaType.MANGA in splitTypes)
        )

        return when (val result = repository.updateMediaListOptions(
            animeOptions = newAnimeListOptions,
            mangaOptions = newMangaListOptions,
        )) {
            is Response.Success -> {
                val animeOptions = result.data.animeListOptions
                val mangaOptions = result.data.mangaListOptions
                // Update local data store
                storeListOptions(localStorage, result.data)

                // This is built from the server's reply, not the request. For example, a reply of
                // anime true and manga false gives [ANIME], because takeIf yields null for false
                // and listOfNotNull drops it.
                Response.Success(
                    listOfNotNull(
                        MediaType.ANIME.takeIf { animeOptions.splitCompletedByFormat },
                        MediaType.MANGA.takeIf { mangaOptions.splitCompletedByFormat },
                    )
                )
            }
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(result.error)
        }
    }
}
