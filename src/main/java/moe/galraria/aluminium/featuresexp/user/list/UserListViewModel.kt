/*
 * Loads the users who liked one post, thread, post reply or thread comment, and exposes them
 * beside a loading and error state. The item comes from the saved-state "type" entry. getUsers
 * picks the matching repository query and copies each emitted Response into both flows.
 * toggleFollow reports its progress and error through the same ui state.
 */
package moe.galraria.aluminium.featuresexp.user.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.service.repository.UserRepository
import moe.galraria.aluminium.ui.common.PureUiState

class UserListViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Throws IllegalArgumentException at construction if the saved state has no "type" entry.
     */
    private val type = requireNotNull(savedStateHandle.get<UserListType>("type"))

    private val mutableUiState = MutableStateFlow(PureUiState())
    val uiState = mutableUiState.asStateFlow()

    private val mutableUsers = MutableStateFlow<List<UserViewBasic>>(emptyList())
    val users = mutableUsers.asStateFlow()

    @JvmName("loadUsers")
    fun getUsers() {
        viewModelScope.launch {
            mutableUiState.update { uiState -> uiState.copy(isLoading = true) }
            val userFlow = when (type) {
                is UserListType.Post -> userRepository.getPostLikes(type.id)
                is UserListType.PostReply -> userRepository.getPostReplyLikes(type.id)
                is UserListType.Thread -> userRepository.getThreadLikes(type.id)
                is UserListType.ThreadComment -> userRepository.getThreadCommentLikes(type.id)
            }
            // Each emission sets loading only while the Response is Loading, and replaces the
            // whole list. A Response with null data empties it.
            userFlow.collect { data ->
                mutableUiState.update { uiState ->
                    uiState.copy(
                        isLoading = data is Response.Loading,
                        error = data.exception
                    )
                }
                mutableUsers.update { data.data ?: emptyList() }
            }
        }
    }

    fun toggleFollow(id: Int) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true) }
            val resp = userRepository.toggleFollow(id)
            // Clears loading whether or not the toggle succeeded, and stores its exception, if
            // any.
            mutableUiState.update { state -> state.copy(isLoading = false, error = resp.exception) }
        }
    }

}
