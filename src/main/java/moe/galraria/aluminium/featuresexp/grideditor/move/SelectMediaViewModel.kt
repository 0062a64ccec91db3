/*
 * Runs media title searches through MediaRepository and publishes the results as a read-only
 * StateFlow. Each call to search starts its own coroutine in viewModelScope. Only a
 * Response.Success changes the state, by replacing data with the entries' views. Any other
 * response leaves the previous state as it was.
 */
package moe.galraria.aluminium.featuresexp.grideditor.move

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.media.MediaRawEntryView
import moe.galraria.aluminium.service.repository.MediaRepository
import moe.galraria.aluminium.ui.common.UiState
import moe.galraria.aluminium.core.domain.Page

class SelectMediaViewModel(private val mediaRepository: MediaRepository) : ViewModel() {
    private val uiState = MutableStateFlow<UiState<Page<MediaOptionalEntryView>>>(UiState())
    val state = uiState.asStateFlow()

    fun search(query: String) {
        viewModelScope.launch {
            val resp = mediaRepository.fetchMedia(
                search = query
            )
            // Any response other than Success makes no change, so the previous data stays on
            // screen.
            if (resp is Response.Success) {
                uiState.update {
                    // copy keeps every UiState field except data. Entries whose view is null are
                    // dropped from the list.
                    it.copy(
                        data = resp.data.mapNotNull(MediaRawEntryView::view)
                    )
                }
            }
        }
    }
}
