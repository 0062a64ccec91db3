/*
 * Holds the favourites screen state: the user id read from saved state, the selected tab stored in
 * SavedStateHandle and also exposed as a StateFlow, and the set of favourite types under edit.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext.definite
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext.requireValue

@HiltViewModel
class ViewerFavoritesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val userId = savedStateHandle.requireValue<Int>("UserID")

    var tabPosition: Int by savedStateHandle.definite(0)

    /**
     * Emits 0 until a value is stored under "tabPosition".
     */
    val tabPositionFlow = savedStateHandle.getStateFlow(
        "tabPosition",
        0
    )

    /**
     * Starts empty, and the activity combines it with the tab flow to decide back interception.
     */
    val editedFavorites = MutableStateFlow<Set<FavoriteType>>(setOf())
}
