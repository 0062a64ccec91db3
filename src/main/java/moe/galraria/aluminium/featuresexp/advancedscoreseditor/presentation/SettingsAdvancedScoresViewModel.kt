/*
 * Keeps the advanced scores switch value and sends each change to the server through
 * SetAdvancedScoresEnabledUseCase. Every change runs the use case, republishes the outcome on
 * state with any success data dropped, and returns the value the switch should keep.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetAdvancedScoresEnabledUseCase

@HiltViewModel
class SettingsAdvancedScoresViewModel @Inject constructor(
    private val useCase: SetAdvancedScoresEnabledUseCase
) : ViewModel() {

    /**
     * Starts as Success(null), so observers see no error before the first toggle.
     */
    val state = MutableLiveData<Response<*>>(Response.Success(null))

    val advancedScoresPrefState = object : RemotePreferenceState<Boolean>(false) {
        override suspend fun postNewValueToServer(old: Boolean, new: Boolean): Boolean {
            val result = useCase(new)

            // postValue is used because it may be called from a background thread, unlike
            // setValue.
            state.postValue(
                when (result) {
                    is Response.Loading -> Response.Loading
                    is Response.Failure -> Response.Failure(result.error)
                    is Response.Success -> Response.Success(null)
                }
            )
            // The fallback !new reverts the switch, so turning it on when the call fails leaves it
            // false.
            return result.getDataOr(!new)
        }
    }
}
