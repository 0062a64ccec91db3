/*
 * Flips the showSynopsis flag inside viewModelScope, so the update runs asynchronously.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun BrowseMediaViewModel.toggleShowSynopsis() {
    viewModelScope.launch {
        this@toggleShowSynopsis.showSynopsis.updateData { current ->
            !current }
    }
}
