/*
 * Exposes nullable StatModel state as a Flow that starts at null and is created lazily on first
 * access; apolloClient is only a constructor parameter and is not kept as a property.
 */
package moe.galraria.aluminium.featuresexp.media.details.stats

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MediaStatsViewModel(
  apolloClient: ApolloClient,
  val savedStateHandle: SavedStateHandle
) : ViewModel() {
  private val _statData = MutableStateFlow<StatModel?>(null)
  val statData: Flow<StatModel?> by lazy {

    MutableStateFlow(
      null
    )
  }
}
