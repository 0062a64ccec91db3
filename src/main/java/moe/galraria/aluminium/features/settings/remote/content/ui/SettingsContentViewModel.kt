/*
 * Loads a user's content settings from a repository and pushes changes back through one use case
 * per setting. Three RemotePreferenceState objects hold the title language, staff name language
 * and adult content flag. Each state sends edits through its use case in postNewValueToServer. All
 * three states and queryData write their request status into the shared data LiveData, so
 * observers see only the latest request's Loading, Failure or Success.
 */
package moe.galraria.aluminium.features.settings.remote.content.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.features.settings.remote.content.domain.SetDisplayAdultContentUseCase
import moe.galraria.aluminium.features.settings.remote.content.domain.SetNameLanguageUseCase
import moe.galraria.aluminium.features.settings.remote.content.domain.SetTitleLanguageUseCase
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage

class SettingsContentViewModel
constructor(
    val repo: ViewerRepository,
    val titleLanguageUseCase: SetTitleLanguageUseCase,
    val nameLanguageUseCase: SetNameLanguageUseCase,
    val adultContentUseCase: SetDisplayAdultContentUseCase
) : ViewModel() {
    // ROMAJI is only the starting value; queryData replaces it once the server answers
    // successfully.
    val titleLanguagePreferenceState = object : RemotePreferenceState<UserTitleLanguage>(
        initial = UserTitleLanguage.ROMAJI
    ) {
        override suspend fun postNewValueToServer(
            oldValue: UserTitleLanguage,
            newValue: UserTitleLanguage
        ): UserTitleLanguage {
            // Runs inside the suspend call, so the status below is written only after the use case
            // returns.
            val response = titleLanguageUseCase.invoke(newValue)

            // The status drops the payload; Success(null) only tells observers that the request
            // finished without error.
            data.value = when (response) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(response.error)
                is Response.Success -> Response.Success(null)
            }

            // Passes oldValue as the fallback to getDataOr, so the state can return to its
            // previous value when the update yields no data.
            return response.getDataOr(oldValue)
        }
    }
    val nameLanguagePreferenceState = object : RemotePreferenceState<UserStaffNameLanguage>(
        initial = UserStaffNameLanguage.ROMAJI_WESTERN
    ) {
        override suspend fun postNewValueToServer(
            oldValue: UserStaffNameLanguage,
            newValue: UserStaffNameLanguage
        ): UserStaffNameLanguage {
            val response = nameLanguageUseCase.invoke(newValue)

            data.value = when (response) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(response.error)
                is Response.Success -> Response.Success(null)
            }

            return response.getDataOr(oldValue)
        }
    }
    // Unlike the two language states, this one derives its fallback from the new value instead of
    // receiving oldValue.
    val adultContentPreferenceState = object : RemotePreferenceState<Boolean>(
        initial = false
    ) {
        override suspend fun postNewValueToServer(oldValue: Boolean, newValue: Boolean): Boolean {
            val response = adultContentUseCase.invoke(newValue)

            data.value = when (response) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(response.error)
                is Response.Success -> Response.Success(null)
            }

            // For a Boolean toggle the fallback is the negation of the new value: turning adult
            // content on falls back to false.
            return response.getDataOr(newValue.not())
        }
    }

    // The LiveData is created on first read, which is either a queryData run or a preference
    // update.
    val data by lazy { MutableLiveData<Response<*>>() }

    /**
     * Query initial remote preferences.
     *
     * This function queries the current preferences for display adult content, title language
     * and name language.
     */
    fun queryData() {
        viewModelScope.launch {
            // Loading is posted before the suspending repository call so observers can show
            // progress while it runs.
            data.value = Response.Loading

            val response = repo.getContentOptions()
            // On failure the three states keep their current values; only the status below
            // changes.
            if (response is Response.Success) {
                response.data.let { viewer ->
                    nameLanguagePreferenceState.setValue(viewer.nameLanguage)
                    adultContentPreferenceState.setValue(viewer.adultContentEnabled)
                    // Stylised title languages are folded into their plain variants, so
                    // ENGLISH_STYLISED from the server is shown as ENGLISH.
                    titleLanguagePreferenceState.setValue(
                        when (val ml = viewer.titleLanguage) {
                            UserTitleLanguage.ROMAJI_STYLISED -> UserTitleLanguage.ROMAJI
                            UserTitleLanguage.ENGLISH_STYLISED -> UserTitleLanguage.ENGLISH
                            UserTitleLanguage.NATIVE_STYLISED -> UserTitleLanguage.NATIVE
                            // An unrecognised title language throws inside the launched coroutine
                            // instead of being stored.
                            UserTitleLanguage.UNKNOWN__ -> error("")
                            else -> ml
                        }
                    )
                }
            }

            // Runs after the states are updated, so a Success status reaches observers only once
            // the new values are in place.
            data.value = when (response) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(response.error)
                is Response.Success -> Response.Success(null)
            }
        }
    }
}
