/*
 * Carries out list actions from a media preview. setEntryStatus starts a coroutine in
 * viewModelScope and asks MediaListRepository to set the entry's status. It reports the outcome
 * through addMessage, either as a readable short error or as a label for the committed action.
 * Only mediaListRepository and application are kept as properties.
 */
package moe.galraria.aluminium.core.presentation.dialogs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.addMessage
import moe.galraria.aluminium.api.ext.MediaListStatusExt
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.service.repository.MediaListRepository
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.ui.common.toReadableError

class PreviewViewModel(
    viewerRepository: ViewerRepository,
    loveRepository: LoveRepository,
    private val mediaListRepository: MediaListRepository,
    private val application: Application,
) : ViewModel() {

    private val _entryActionStatus = MutableLiveData(Response.Loading)

    /**
     * type, progressEnabled and notes only shape the success label; the repository receives just
     * mediaId and status.
     */
    fun setEntryStatus(mediaId: Int, status: MediaListStatus, type: MediaType, progressEnabled: Boolean, notes:String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the call is cancelled together with the ViewModel.
            mediaListRepository.setEntryStatus(mediaId, status).also {
                // A response that is neither Failure nor Success posts no message.
                if (it is Response.Failure)
                    addMessage(it.error.toReadableError(application).shortMessage)

                if (it is Response.Success) {
                    addMessage(
                        with(MediaListStatusExt) {
                            status.getListActionCommittedLabel(
                                type,
                                progressEnabled,
                                notes,
                                application.resources
                            )
                        }
                    )
                }
            }
        }
    }

}
