/*
 * Bridges Response values to LiveData and to SimpleUiState for screens.
 */
package moe.galraria.aluminium.app.wrapper

import androidx.lifecycle.MutableLiveData
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState

fun <T: Any?> MutableLiveData<Response<T>>.postLoading() = postValue(Response.Loading)

/**
 * Failure exposes its ApiError with loading off; Success yields a default SimpleUiState that
 * carries none of the data.
 */
inline fun Response<Any?>.toUiState(): SimpleUiState = when(this) {
    is Response.Failure -> SimpleUiState(
        isLoading = false,
        error = this.error
    )
    is Response.Loading -> SimpleUiState.LOADING
    is Response.Success -> SimpleUiState()
}
