package moe.galraria.aluminium.featuresexp.explore

import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.GetExplorePageQuery
import moe.galraria.aluminium.ui.common.UiState2

class ExploreViewModel(
    private val apolloClient: ApolloClient
) : ViewModel() {
    val uiState = MutableStateFlow(UiState2<GetExplorePageQuery.Data>())
    suspend fun getExplorePage(
        refresh: Boolean
    ) {
        // Loading is set before collecting, so the fragment's guards skip a second fetch while
        // this one runs.
        uiState.update { it.copy(isLoading = true) }
        getExplorePage(refresh, apolloClient).collect { response ->
            debug { response.toString() }
            response.onRight { (data, fresh) ->
                // A result that is not final keeps loading and keeps the previous error
                uiState.update {
                    it.copy(
                        isLoading = !fresh,
                        error = if (fresh) null else it.error,
                        data = data
                    )
                }
            }
            // A failure ends loading, but copy keeps any data already shown.
            response.onLeft { throwable ->
                uiState.update { it.copy(isLoading = false, error = throwable) }
            }
        }
    }
}
