/*
 * Loads a media's character connections page by page from CharacterRepository and exposes them as
 * CharacterVaUiModel rows whose voice actor matches the selected language. The language is stored
 * in SavedStateHandle under "lang", so setLanguage, the language flow and the page callback all
 * read the same value. Each fetched page updates the loading and error state and remaps every
 * loaded item. Once items exist and no language is stored, a default language is chosen.
 */
package moe.galraria.aluminium.featuresexp.bratetec

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.CharacterConnection.Media
import moe.galraria.aluminium.data.repository.CharacterRepository
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData

class BrateTecViewModel(
    private val characterRepository: CharacterRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Throws IllegalArgumentException at construction when the "MediaID" entry is absent.
     */
    private val mediaId: Int = requireNotNull(savedStateHandle["MediaID"])

    private val uiState = MutableStateFlow(
        SimpleUiState(
            isLoading = true
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    private val characters = MutableStateFlow<List<CharacterVaUiModel>>(emptyList())
    val charactersFlow = characters.asStateFlow()

    val language = savedStateHandle.getStateFlow<String?>("lang", null)

    /**
     * Before each fetch isLoading becomes true. The callback remaps all items with the stored
     * language, or "Japanese" if none is stored yet, and then clears or records the error.
     */
    val pagedData = SimplePagedData.simplePagedData<Media>(
        this,
        load = { page -> uiState.update { it.copy(isLoading = true) }; characterRepository.getCharactersInMedia(page = page, mediaId = mediaId) },
        doWith = { response, items ->
            val language = savedStateHandle.get<String>("lang") ?: "Japanese"
            characters.update { items.map { languageMapper(language)(it) } }
            if (response is Response.Success) {
                uiState.update { it.copy(isLoading = false, error = null) }
            }
            if (response is Response.Failure) {
                uiState.update { it.copy(isLoading = false, error = response.error) }
            }
            // Default to Japanese when available, otherwise the first listed language
            if (savedStateHandle.get<String>("lang") == null && characterNames.isNotEmpty()) {
                // Example: names [English, Japanese] select Japanese, and [Korean, English] select
                // Korean.
                setLanguage(if ("Japanese" in characterNames) "Japanese" else characterNames.first())
            }
        }
    )

    /**
     * Curried so one language can be applied to a whole list. Matching ignores case; with no match
     * the first voice actor is used, and va is null when that list is empty.
     */
    private val languageMapper: (String) -> (Media) -> CharacterVaUiModel = { language ->
        { model ->
            CharacterVaUiModel(
                character = model.node,
                role = model.role,
                va = model.voiceActors.find { it.language.equals(language, ignoreCase = true) } ?: model.voiceActors.firstOrNull(),
                mediaName = model.mediaName
            )
        }
    }

    val characterNames: List<String>
        get() = pagedData.items.firstOrNull()?.run {
            ArrayList<String>().apply {
                voiceActors.forEach { v -> v.language?.let { add(it) } }
            }
        }.orEmpty()

    fun setLanguage(language: String?) {
        val didOverride = savedStateHandle.get<String>("lang") == language
        savedStateHandle["lang"] = language
        // Rows are remapped only when the value actually changes and is non-null; storing null
        // leaves the current rows as they are.
        if (!didOverride && language != null) {
            characters.update { pagedData.items.map(languageMapper(language)) }
        }
    }
}
