/*
 * Drives the browse filter picker screen by holding one State in a MutableStateFlow, exposed
 * read-only as uiState, with the navigation level, the field text, the visible choices and the
 * chosen filter. The root shows FilterChoiceRepository.optionsForType. Picking a group drills into
 * its options, picking a numeric group offers equalities for an amount, and picking an applicable
 * option sets choiceMade. onQueryChanged refilters the current level, or in a numeric group
 * rebuilds the options for the typed amount. Group options are marked against the filters of
 * valuesProvider, which the caller sets, and read the current value of collections.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui

import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.AniListCollections
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.asCollections
import moe.galraria.aluminium.dev.convenience.stateIn
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Include
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterChoiceRepository
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterNumericGroup
import moe.galraria.aluminium.featuresexp.browse.picker.ui.format.buildOptionModels
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.FilterOption
import moe.galraria.aluminium.featuresexp.exploremedia.model.FilterOptionUiModel
import moe.galraria.aluminium.featuresexp.exploremedia.ui.ListSource
import moe.galraria.aluminium.featuresexp.exploremedia.ui.toUiModel
import moe.galraria.aluminium.featuresexp.exploremedia.ui.toUiModelForType
import moe.galraria.aluminium.type.MediaType

class BrowseFilterViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val localStorage: DataStore<Any>
) : ViewModel() {

    /**
     * Supplies the filters already in effect, used to mark group options; while null, options are
     * built against an empty filter list.
     */
    var valuesProvider: ListSource? = null

    /**
     * Read from the saved-state key "MediaType" on every access, defaulting to ANIME when absent.
     */
    val mediaType: MediaType
        get() = savedStateHandle["MediaType"] ?: MediaType.ANIME

    /**
     * Starts at the root with an empty field and the root options for the current media type.
     */
    private val stateFlow = MutableStateFlow(
        State(
            mediaType = mediaType,
            fieldText = "",
            navigation = FilterNav.Root,
            choices = FilterChoiceRepository.optionsForType(mediaType).map { it.toUiModelForType(mediaType) },
            choiceMade = null
        )
    )

    val uiState = stateFlow.asStateFlow()

    /**
     * Starts from a default AniListCollections() and afterwards holds the latest collections read
     * from local storage.
     */
    @Suppress("UNCHECKED_CAST")
    val collections =
        (localStorage as DataStore<LocalStorage>).asCollections().stateIn(AniListCollections())

    fun applyOption(
        option: FilterOption
    ) {
        // A group or numeric group changes navigation and replaces choices, while an applicable
        // option only records its filter; fieldText is left unchanged in every branch.
        stateFlow.update { state ->
            when (option) {
                is FilterOption.Group -> {
                    state.copy(
                        navigation = FilterNav.Group(option.filterGroup),
                        choices = buildOptionModels(
                            FilterChoiceRepository.optionsFor(
                                option.filterGroup,
                                mediaType,
                                collections.value
                            ),
                            valuesProvider?.filters.orEmpty()
                        )
                    )
                }
                is FilterOption.NumericGroup -> {
                    state.copy(
                        navigation = FilterNav.NumericGroup(option.numericGroup),
                        choices = numericChoices(option.numericGroup, option.numericGroup.count)
                    )
                }
                is FilterOption.Applicable<*> -> state.copy(
                    choiceMade = option.filter
                )
            }
        }
    }

    /**
     * The equalities offered for an amount in a numeric group.
     */
    private fun numericChoices(group: FilterNumericGroup, count: Int) =
        when (group) {
            // Chapters and Volumes list Exactly first, Score offers only OrMore, and every other
            // group lists OrMore, OrLess, Exactly; typing 12 in Episodes therefore yields three
            // Numeric options, all with count 12.
            FilterNumericGroup.Chapters,
            FilterNumericGroup.Volumes,
            -> listOf(
                Equality2.Exactly,
                Equality2.OrMore,
                Equality2.OrLess
            )
            FilterNumericGroup.Score -> listOf(
                Equality2.OrMore,
            )
            else -> listOf(
                Equality2.OrMore,
                Equality2.OrLess,
                Equality2.Exactly
            )
        }.map { equality ->
            FilterOption.Numeric(
                count = count,
                equality = equality,
                format = group.format,
                producer = group.producer,
                belongsToNumericGroup = group
            )
        }
            .map { it.toUiModel() }

    /**
     * The field filters the options shown; in a numeric group it holds the amount, with the
     * group's own amount while it is empty or not a number.
     */
    fun onQueryChanged(query: String) {
        stateFlow.update { state ->
            val choices = when (val navigation = state.navigation) {
                // A blank query shows every option at this level; otherwise only options that
                // matches accepts are kept.
                FilterNav.Root -> FilterChoiceRepository.optionsForType(mediaType)
                    .filter { query.isBlank() || FilterChoiceRepository.matches(it, query) }
                    .map { it.toUiModelForType(mediaType) }
                is FilterNav.Group -> buildOptionModels(
                    FilterChoiceRepository.optionsFor(navigation.group, mediaType, collections.value)
                        .filter { query.isBlank() || FilterChoiceRepository.matches(it, query) },
                    valuesProvider?.filters.orEmpty()
                )
                is FilterNav.NumericGroup -> numericChoices(navigation.group, query.toIntOrNull() ?: navigation.group.count)
            }
            // The typed text is stored even when no choice matches it, and navigation stays where
            // it was.
            state.copy(fieldText = query, choices = choices)
        }
    }

    /**
     * Behaves exactly like selecting the model's option directly.
     */
    fun onChoiceClick(model: FilterOptionUiModel) {
        applyOption(model.option)
    }

    /**
     * The checkbox of an excludable option that is already included picks its exclusion instead.
     */
    fun onChoiceToggle(model: FilterOptionUiModel) {
        // Only multi-applicable options yield a filter here; any other option falls through to
        // applyOption.
        val filter = (model.option as? FilterOption.MultiApplicable<*>)?.filter
        val excluded = when {
            // An option not yet included (false or null) is applied normally; only an included
            // genre, tag, status or format is turned into its NotIn copy.
            model.isIncluded != true -> null
            filter is MediaFilter.Genre -> filter.copy(include = Include.NotIn)
            filter is MediaFilter.Tag -> filter.copy(include = Include.NotIn)
            filter is MediaFilter.Status -> filter.copy(include = Include.NotIn)
            filter is MediaFilter.Format -> filter.copy(include = Include.NotIn)
            else -> null
        }
        if (excluded == null) {
            applyOption(model.option)
        } else {
            // Records the exclusion as the chosen filter without changing navigation or choices.
            stateFlow.update { it.copy(choiceMade = excluded) }
        }
    }
}
