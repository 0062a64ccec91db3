/*
 * Holds the explore page's state in a flow of UiState2 and fills it from the response flow built
 * by getExplorePage(apolloClient, refresh). Each call first marks the state as loading, then folds
 * every emitted response into it: a success carries data plus a stale flag, a failure carries a
 * throwable.
 */
package moe.galraria.aluminium.featuresexp.explore

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.GetExplorePageQuery
import moe.galraria.aluminium.ui.common.UiState2

class ExploreViewModel(
    private val apolloClient: ApolloClient
) : ViewModel() {
    /**
     * The fragment collects this flow, and every change goes through update, so it is applied to
     * the latest value.
     */
    val uiState = MutableStateFlow(UiState2<GetExplorePageQuery.Data>())

    /**
     * Starts [getExplorePage] in the view model's scope, for callers that cannot suspend.
     */
    fun launchExplorePage(refresh: Boolean) = viewModelScope.launch { getExplorePage(refresh) }

    suspend fun getExplorePage(
        refresh: Boolean
    ) {
        uiState.update { it.copy(isLoading = true) }
        getExplorePage(apolloClient, refresh).collect { response ->
            Log.d("ExploreViewModel", response.toString())
            // Example: a stale result followed by a fresh one first gives isLoading true with the
            // stale data, then isLoading false with the error cleared and the fresh data.
            response.onRight { (data, stale) ->
                // A result that is not final keeps loading and keeps the previous error
                uiState.update {
                    it.copy(
                        isLoading = stale,
                        error = if (stale) it.error else null,
                        data = data
                    )
                }
            }
            // A failure ends loading but leaves data as it was, so earlier page content stays on
            // screen beside the error.
            response.onLeft { throwable ->
                uiState.update { it.copy(isLoading = false, error = throwable) }
            }
        }
    }
}
