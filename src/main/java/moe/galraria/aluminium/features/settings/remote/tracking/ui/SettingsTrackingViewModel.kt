/*
 * Holds the state of the tracking settings screen. Each preference is a remote-backed state whose
 * new value goes to a matching use case, and the value it keeps comes from the server's reply. The
 * four object-based states write each reply's status into data, with the payload replaced by null,
 * so the UI observes one status stream. queryData fills every preference from the viewer's
 * tracking options; until it succeeds, they hold the constructor defaults.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState
import moe.galraria.aluminium.app.preferences.core.remoteState
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.ListSort
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetAdvancedScoresEnabledUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetDefaultSortUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetEnabledListUpdatesUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetMergeTimeUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetScoreFormatUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetSplitCompletedUseCase
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat

class SettingsTrackingViewModel(
    private val repository: ViewerRepository,
    private val scoreFormatUseCase: SetScoreFormatUseCase,
    private val defaultSortUseCase: SetDefaultSortUseCase,
    private val splitCompletedUseCase: SetSplitCompletedUseCase,
    private val advancedScoresUseCase: SetAdvancedScoresEnabledUseCase,
    private val mergeTimeUseCase: SetMergeTimeUseCase,
    private val enabledListUpdatesUseCase: SetEnabledListUpdatesUseCase
) : ViewModel() {

    /**
     * Shared handler for the remoteState preferences. It keeps only success, loading or failure by
     * mapping any payload to null before posting it to data.
     */
    private val responseHandler: (Response<*>) -> Unit = { data.value = it.map { null } }

    val scoreFormatPreferenceState = object : RemotePreferenceState<ScoreFormat>(ScoreFormat.POINT_100) {
        // On failure, getDataOr returns oldValue, so the shown format goes back to what it was
        // before the change.
        override suspend fun postNewValueToServer(oldValue: ScoreFormat, newValue: ScoreFormat): ScoreFormat =
            scoreFormatUseCase(newValue)
                .also { result -> data.value = result.map { null } }
                .getDataOr(oldValue)
    }

    /**
     * When the toggle really changed, !newValue equals oldValue. For example, a failed request for
     * true leaves the state at false.
     */
    val advancedScoresPreference = object : RemotePreferenceState<Boolean>(false) {
        // On failure the state falls back to the opposite of the requested value
        override suspend fun postNewValueToServer(oldValue: Boolean, newValue: Boolean): Boolean =
            advancedScoresUseCase(newValue)
                .also { result -> data.value = result.map { null } }
                .getDataOr(!newValue)
    }

    val defaultSortPreferenceState = object : RemotePreferenceState<ListSort>(ListSort.Score) {
        override suspend fun postNewValueToServer(oldValue: ListSort, newValue: ListSort): ListSort =
            defaultSortUseCase(newValue)
                .also { result -> data.value = result.map { null } }
                .getDataOr(oldValue)
    }

    /**
     * Lists which media types split completed entries by format; an empty list means neither type
     * does.
     */
    val splitCompletedPreferenceState = object : RemotePreferenceState<List<MediaType>>(emptyList()) {
        override suspend fun postNewValueToServer(oldValue: List<MediaType>, newValue: List<MediaType>): List<MediaType> =
            splitCompletedUseCase(newValue)
                .also { result -> data.value = result.map { null } }
                .getDataOr(oldValue)
    }

    /**
     * Starts at 0 and only holds the server's merge time after queryData succeeds.
     */
    val mergeTimePref = remoteState(0, { value: Int -> mergeTimeUseCase(value) }, responseHandler)

    /**
     * The use case takes a Set, so duplicates collapse before sending. For example, [CURRENT,
     * CURRENT] is sent as {CURRENT}, and the reply is turned back into a list.
     */
    val enabledListUpdatePref = remoteState(
        emptyList<MediaListStatus>(),
        { value: List<MediaListStatus> ->
            enabledListUpdatesUseCase(value.toSet())
                .map { it.toList() }
        },
        responseHandler
    )

    /**
     * Created lazily on first access, which may come from queryData or from any preference reply.
     */
    val data by lazy { MutableLiveData<Response<Unit?>>() }

    fun queryData() {
        viewModelScope.launch {
            // Loading is posted before the request, and the final status from the last also
            // overwrites it.
            data.value = Response.Loading

            repository
                .getTrackingOptions()
                .also { response ->
                    if (response is Response.Success) response.data.let {
                    // Preferences are updated only on Success. On an error they keep their current
                    // values, while data still receives the error.
                    scoreFormatPreferenceState.setValue(it.scoreFormat)
                    advancedScoresPreference.setValue(it.advancedScoresEnabled)
                    defaultSortPreferenceState.setValue(it.sortBy)
                    // For example, anime split on and manga split off gives [ANIME]; both off
                    // gives an empty list.
                    splitCompletedPreferenceState.setValue(
                        listOfNotNull(
                            MediaType.ANIME.takeIf { _ -> it.animeListOptions.splitCompletedByFormat },
                            MediaType.MANGA.takeIf { _ -> it.mangaListOptions.splitCompletedByFormat },
                        )
                    )
                    mergeTimePref.setValue(it.activityMergeTime)
                    // The server's collection is converted to a list to match the state's List
                    // type.
                    enabledListUpdatePref.setValue(it.enabledListUpdates.toList())
                    }
                }
                .also { data.value = it.map { null } }
        }
    }
}
