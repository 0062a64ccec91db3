package moe.galraria.aluminium.featuresexp.browse.picker.ui

import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.AniListCollections
import moe.galraria.aluminium.core.data.store.asCollections
import moe.galraria.aluminium.dev.convenience.stateIn
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterChoiceRepository
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterNumericGroup
import moe.galraria.aluminium.featuresexp.browse.picker.ui.format.buildOptionModels
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.FilterOption
import moe.galraria.aluminium.featuresexp.exploremedia.ui.ListSource
import moe.galraria.aluminium.featuresexp.exploremedia.ui.toUiModel
import moe.galraria.aluminium.featuresexp.exploremedia.ui.toUiModelForType
import moe.galraria.aluminium.type.MediaType

/**
 * Drives the picker from the root list, to a group's options, to a chosen filter.
 */
class BrowseFilterViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val localStorage: DataStore<Any>
) : ViewModel() {

    /**
     * Set from outside. While null, buildOptionModels gets an empty filter list.
     */
    var valuesProvider: ListSource? = null

    /**
     * Read from saved state on every access, falling back to ANIME when the key is absent.
     */
    val mediaType: MediaType
        get() = savedStateHandle["MediaType"] ?: MediaType.ANIME

    /**
     * Starts at the root with the options for the media type at construction time.
     */
    private val stateFlow = MutableStateFlow(
        State(
            typeFiltering = mediaType,
            query = "",
            state = FilterNav.Root,
            choices = FilterChoiceRepository.optionsForType(mediaType).map { it.toUiModelForType(mediaType) },
            choiceMade = null
        )
    )

    val uiState = stateFlow.asStateFlow()

    /**
     * Holds empty AniListCollections until storage emits. A group opened earlier shows empty
     * genres, tags or licensors.
     */
    val collections =
        stateIn(localStorage.asCollections(), AniListCollections())

    fun applyOption(
        option: FilterOption
    ) {
        // update may rerun this lambda on contention, so it must stay free of side effects.
        stateFlow.update { state ->
            when (option) {
                is FilterOption.Group -> {
                    state.copy(
                        state = FilterNav.Group(option.group),
                        choices =
                        FilterChoiceRepository.optionsFor(
                            option.group,
                            mediaType,
                            collections.value
                        )
                            .buildOptionModels(valuesProvider?.filters.orEmpty())
                    )
                }
                is FilterOption.NumericGroup -> {
                    val predicate = option
                    state.copy(
                        state = FilterNav.NumericGroup(predicate.group),
                        choices =
                        when (predicate.group) {
                            // Counts offer an exact match first.
                            FilterNumericGroup.ChapterCount,
                            FilterNumericGroup.VolumeCount,
                            -> listOf(
                                Equality2.Exactly,
                                Equality2.OrMore,
                                Equality2.OrLess
                            )
                            // Score offers only a lower bound.
                            FilterNumericGroup.MinScore -> listOf(
                                Equality2.OrMore,
                            )
                            else -> listOf(
                                Equality2.OrMore,
                                Equality2.OrLess,
                                Equality2.Exactly
                            )
                        }.map { equality ->
                            FilterOption.Numeric(
                                value = predicate.group.value,
                                equality = equality,
                                title = when (predicate.group) {
                                    // Duration is titled in minutes instead of by its group label.
                                    FilterNumericGroup.Duration -> LocalizedString.Hardcoded("minutes")
                                    else -> predicate.group.label
                                },
                                subtitle = predicate.group.valueProvider,
                                group = predicate.group
                            )
                        }
                            .map { it.toUiModel() }
                    )
                }
                is FilterOption.Applicable -> state.copy(
                    choiceMade = option.filter
                )
            }
        }
    }
}
