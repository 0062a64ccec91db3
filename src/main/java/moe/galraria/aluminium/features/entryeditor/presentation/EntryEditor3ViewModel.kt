/*
 * Drives the screen that edits one user's list entry for a single media item, keeping two copies
 * of the entry in the SavedStateHandle: the one last loaded from the server and the one the user
 * is editing. getEntry fills both copies, the setters replace only the edited copy, and saveEntry
 * or deleteEntry send the result through the repository. Flows built on the handle's keys report
 * the edited entry, whether it differs from the loaded one, and the loaded response. Settings
 * flows feed the autofill and stepper toggles, and failures surface as snackbar messages or in
 * uiState.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.optics.copy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.app.preferences.keys.AutofillProgress
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.app.preferences.keys.ShowChaptersStepper
import moe.galraria.aluminium.app.preferences.keys.ShowEpisodesStepper
import moe.galraria.aluminium.app.preferences.keys.ShowRepeatsStepper
import moe.galraria.aluminium.app.preferences.keys.ShowScoreSlider
import moe.galraria.aluminium.app.preferences.keys.ShowVolumesStepper
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.data.api.medialist.GetEntryData
import moe.galraria.aluminium.core.data.api.medialist.completedAt
import moe.galraria.aluminium.core.data.api.medialist.progress
import moe.galraria.aluminium.core.data.api.medialist.progressVolumes
import moe.galraria.aluminium.core.data.api.medialist.startedAt
import moe.galraria.aluminium.core.data.api.medialist.status
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo
import moe.galraria.aluminium.service.repository.MediaListRepository
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.v1.core.data.networking.error.NotDeleted
import java.io.IOException
import java.time.LocalDate

/**
 * Everything the screen edits lives in savedStateHandle under fixed keys, so edits survive
 * recreation as long as the handle's keys "staticEntry", "userEntry" and "response" keep these
 * names.
 */
class EntryEditor3ViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: MediaListRepository,
    localStorage: DataStore<Preferences>,
    private val settings: Settings
) : ViewModel() {

    /**
     * The navigation argument under "extra" is required; construction fails with
     * IllegalArgumentException when it is absent.
     */
    val extraInfo: ExtraEntryInfo = savedStateHandle.get<ExtraEntryInfo>("extra")
        ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Placeholder used before loading, marked by id -1. Anime gets null volume progress, while
     * every other media type starts volume progress at 0.
     */
    private val defaultView
        get() = if (extraInfo.mediaType == MediaType.ANIME)
            EntryView.create(-1, emptyMap(), emptyMap(), null)
        else EntryView.create(-1, emptyMap(), emptyMap(), 0)

    // entry SAVED on the server
    var staticEntry: EntryView
        get() = savedStateHandle.get<EntryView>("staticEntry") ?: defaultView
        /**
         * Setting stays private so only getEntry can replace the baseline that hasChanges compares
         * against.
         */
        private set(value) {
            savedStateHandle["staticEntry"] = value
        }

    // entry to be saved on the server, updated live with every change
    var userEntry: EntryView
        get() = savedStateHandle.get<EntryView>("userEntry") ?: defaultView
        set(value) {
            // Writing through the handle also pushes the value into the "userEntry" state flows
            // that combinedEntry and hasChanges observe.
            savedStateHandle["userEntry"] = value
        }

    /**
     * Backing property for response; assigning it updates the state flow below, because both use
     * the "response" key.
     */
    private var responseValue: GetEntryData?
        get() = savedStateHandle.get<GetEntryData>("response")
        set(value) {
            savedStateHandle["response"] = value
        }
    /**
     * Starts from whatever response is already stored, so a recreated screen shows earlier data
     * before getEntry finishes.
     */
    val response: StateFlow<GetEntryData?> = savedStateHandle.getStateFlow("response", responseValue)

    // Entries with id -1 are placeholders that have not been loaded yet
    val combinedEntry: Flow<Pair<GetEntryData?, EntryView>> =
        combine(
            response,
            savedStateHandle.getStateFlow<EntryView>("userEntry", defaultView).filterNot { it.id == -1 }
        ) { repsonse, view ->
            val format = repsonse?.scoreFormat ?: ScoreFormat.UNKNOWN__
            // The score map passes through normalizeScores with the response's format, or
            // UNKNOWN__ before a response exists, and its values are converted back to Double for
            // display.
            repsonse to
                view.copy(advancedScores = normalizeScores(view.advancedScores, format).mapValues { it.value.toDouble() })
        }

    /**
     * Emits only after both copies are past the -1 placeholder, so nothing is reported before
     * loading, and distinctUntilChanged keeps repeated edits from re-emitting the same answer.
     */
    val hasChanges: Flow<Boolean> = combine(
        savedStateHandle.getStateFlow("staticEntry", defaultView).filterNot { it.id == -1 },
        savedStateHandle.getStateFlow("userEntry", defaultView).filterNot { it.id == -1 }
    ) { oldView, newView -> oldView != newView }
        .distinctUntilChanged()

    // settings
    val scoreSliderEnabled: StateFlow<Boolean> =
        settings.observeBoolean(ShowScoreSlider)
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * The fallback is the first enum value marked enabled, else the first value at all. An enum
     * with no values throws EmptyEnumPreferenceException while the view model is being built.
     */
    val scoreSliderStepSize: StateFlow<ScoreSliderStepSize> = run {
        val default = ScoreSliderStepSize.values().firstOrNull { it.isEnabled }
            ?: ScoreSliderStepSize.values().firstOrNull()
            ?: throw EmptyEnumPreferenceException("ScoreSliderStepSize")
        // An IOException while reading settings is treated as empty preferences, so the map below
        // yields the fallback instead of ending the flow.
        settings.data
            .catch { if (it is IOException) emit(emptyPreferences()) else throw it }
            .map {
                // The preference key comes from the fallback value, so whichever constant is
                // chosen must map to the key under which the step size is stored.
                val result = it[default.toPreferencesKey()]
                if (result != null)
                    // A stored name that matches no constant falls back to the default rather than
                    // throwing.
                    runCatching { ScoreSliderStepSize.valueOf(result) }.getOrDefault(default)
                else default
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ScoreSliderStepSize.OneTenth)
    }

    /**
     * Unlike the slider settings, these four stay cold flows with no initial value, so collectors
     * see nothing until settings are read.
     */
    val showEpisodes: Flow<Boolean> = settings.observeBoolean(ShowEpisodesStepper)
    val showChapters: Flow<Boolean> = settings.observeBoolean(ShowChaptersStepper)
    val showVolumes: Flow<Boolean> = settings.observeBoolean(ShowVolumesStepper)
    val showRepeats: Flow<Boolean> = settings.observeBoolean(ShowRepeatsStepper)
    /**
     * Held as a StateFlow because setEntryStatus reads .value synchronously. Until settings load
     * it reads true.
     */
    val autofillProgress: StateFlow<Boolean> =
        settings.observeBoolean(AutofillProgress)
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    public val uiState: MutableStateFlow<EntryEditorUiState> =
        MutableStateFlow(EntryEditorUiState(isLoading = false, error = null, saved = null, deleted = false))
    /**
     * Holds at most one message; each update replaces the previous one, even if it has not been
     * shown.
     */
    val snackbarMessages = MutableStateFlow<SnackbarMessage?>(null)
    /**
     * Skips the empty state and messages already flagged as shown, so the UI only receives ones
     * still waiting.
     */
    public val activeSnackbar: Flow<SnackbarMessage> = snackbarMessages.filterNotNull().filterNot { it.shown }

    fun getEntry() {
        viewModelScope.launch {
            // Other uiState fields such as saved and deleted are left as they were by every update
            // here.
            uiState.update { it.copy(isLoading = true) }
            val response = repository.getEntry(extraInfo.mediaId)
            when (response) {
                is Response.Failure -> {
                    uiState.update { it.copy(isLoading = false, error = response.error) }
                }
                is Response.Success -> {
                    val data = response.data
                    uiState.update { it.copy(isLoading = false, error = null) }
                    // Every custom list starts unselected and every advanced score category starts
                    // at 0.0 for a new entry.
                    val customLists = data.userCustomLists.associate { it.name to false }
                    val advancedScores = data.userAdvancedScores.associateWith { 0.0 }
                    val progressVolumes = if (extraInfo.mediaType != MediaType.ANIME) 0 else null
                    // Without an entry on the server, start from an empty one
                    val entry = data.entry ?: EntryView.create(-2, advancedScores, customLists, progressVolumes)
                    // Existing copies are only overwritten while one is still the placeholder. A
                    // repeated load after recreation keeps the user's unsaved edits and only
                    // refreshes the response.
                    if (staticEntry.id == -1 || userEntry.id == -1) {
                        staticEntry = entry
                        userEntry = entry
                    }
                    // Set after the entries, so setEntryStatus and combinedEntry see the media
                    // totals and score format from here on.
                    responseValue = data
                }
                is Response.Loading -> {}
            }
        }
    }

    fun saveEntry() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            // Both copies go to the repository, which receives the server state alongside the
            // edit.
            val response = repository.saveEntry(extraInfo.mediaId, staticEntry, userEntry)
            when (response) {
                is Response.Failure -> {
                    uiState.update { it.copy(isLoading = false) }
                    // Failures show the error itself and wait for user interaction before being
                    // consumed.
                    snackbarMessages.update {
                        SnackbarMessage(Either.Right(response.error), Consume.OnInteraction) {}
                    }
                }
                is Response.Success -> {
                    // The saved result is exposed through uiState; staticEntry is not replaced
                    // here.
                    uiState.update { it.copy(isLoading = false, saved = response.data) }
                }
                is Response.Loading -> {}
            }
        }
    }

    fun deleteEntry() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            // Deletion is keyed by the edited entry's id. For a new entry that is -2.
            val response = repository.deleteEntry(userEntry.id)
            when (response) {
                is Response.Failure -> {
                    uiState.update { it.copy(isLoading = false) }
                    snackbarMessages.update {
                        // A NotDeleted error gets a fixed text consumed at once; any other error
                        // is shown as is and waits for interaction.
                        when (val err = response.error) {
                            is NotDeleted -> SnackbarMessage(Either.Left("Could not delete entry"), Consume.Instantly) {}
                            else -> SnackbarMessage(Either.Right(err), Consume.OnInteraction) {}
                        }
                    }
                }
                is Response.Success -> {
                    // deleted = true is the signal the UI can act on; the stored entries are left
                    // unchanged.
                    uiState.update { it.copy(isLoading = false, deleted = true) }
                }
                is Response.Loading -> {}
            }
        }
    }

    /**
     * Autofill reads userEntry inside the copy block, before the assignment, so its checks see the
     * entry as it was before this status change.
     */
    fun setEntryStatus(status: MediaListStatus) {
        userEntry = userEntry.copy {
            EntryView.status set status
            if (autofillProgress.value) {
                // Only an empty start date is filled, so a date the user already chose is kept.
                // The date comes from LocalDate.now in the system default time zone.
                if (status == MediaListStatus.CURRENT && userEntry.startedAt == null) {
                    EntryView.startedAt set LocalDate.now().let { FullDate(it.year, it.month.value, it.dayOfMonth) }
                }
                if (status == MediaListStatus.COMPLETED) {
                    if (userEntry.completedAt == null) {
                        EntryView.completedAt set LocalDate.now().let { FullDate(it.year, it.month.value, it.dayOfMonth) }
                    }
                    // Fill in the full progress of the media when it is known
                    val data = response.value
                    if (data != null) {
                        // Example: completing a series whose media total is 12 sets progress to
                        // 12. A null total leaves progress as the user had it, and the same holds
                        // for volumes.
                        val totalProgress = data.media.total
                        val totalVolumes = data.media.totalVolumes
                        if (totalProgress != null) {
                            EntryView.progress set totalProgress
                        }
                        if (totalVolumes != null) {
                            EntryView.progressVolumes set totalVolumes
                        }
                    }
                }
            }
        }
    }

    fun setEntryProgress(progress: Int) {
        userEntry = userEntry.copy(progress = progress)
    }

    fun setProgressVolumes(progressVolumes: Int) {
        userEntry = userEntry.copy(progressVolumes = progressVolumes)
    }

    fun setScore(score: Double) {
        userEntry = userEntry.copy(score = score)
    }

    /**
     * The smiley picker's segment, 1 to 3, is the POINT_3 score itself.
     */
    fun onScoreSelected(segment: Int) = setScore(segment.toDouble())

    fun setRepeats(repeat: Int) {
        userEntry = userEntry.copy(repeat = repeat)
    }

    fun setNotes(notes: String) {
        userEntry = userEntry.copy(notes = notes)
    }

    fun setHidden(hidden: Boolean) {
        userEntry = userEntry.copy(hidden = hidden)
    }

    fun setPrivate(isPrivate: Boolean) {
        userEntry = userEntry.copy(`private` = isPrivate)
    }

    /**
     * selection is the date picker's, epoch millis at midnight UTC; null clears the date.
     */
    fun setStartDate(selection: Any?) {
        // A non-null selection that is not a Long makes this cast throw ClassCastException.
        userEntry = userEntry.copy(startedAt = (selection as Long?)?.let { FullDate.fromEpochMillis(it) })
    }

    fun setCompletedDate(selection: Any?) {
        userEntry = userEntry.copy(completedAt = (selection as Long?)?.let { FullDate.fromEpochMillis(it) })
    }

    /**
     * Example: scores {a=8.0, b=0.0, c=6.0} ignore b and average to 7.0. If every score is 0.0, or
     * the map is empty, the overall score becomes 0.0.
     */
    fun updateEntryScore(scores: LinkedHashMap<String, Double>) {
        // Average the non-zero scores into a single value
        val finalScore = scores.values.filter { it != 0.0 }.takeIf { it.isNotEmpty() }?.average() ?: 0.0
        // For POINT_100 the average is truncated toward zero, so 87.5 becomes 87.0. Other formats
        // keep the fraction. The full map, zeros included, is stored as the advanced scores.
        userEntry = userEntry.copy(
            score = if (response.value?.scoreFormat == ScoreFormat.POINT_100)
                finalScore.toInt().toDouble()
            else finalScore,
            advancedScores = scores
        )
    }
}
