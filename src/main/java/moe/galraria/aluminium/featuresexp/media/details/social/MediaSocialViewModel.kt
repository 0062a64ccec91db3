/*
 * Loads the entries that the viewer's friends hold for one media and publishes them as a UiState.
 * The media id is read from the saved-state handle on every access. FriendsPager.run marks the
 * state as loading and fetches page 1 through getMediaFriends. A failed call becomes an error in
 * the state. A successful one is checked for the media and its type, turned into FriendEntry rows
 * and written as the new state.
 */
package moe.galraria.aluminium.featuresexp.media.details.social

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.featuresexp.media.details.social.data.FriendEntry
import moe.galraria.aluminium.featuresexp.media.details.social.data.GetMediaFriendsResponse
import moe.galraria.aluminium.featuresexp.media.details.social.data.getMediaFriends
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.ui.common.UiState

/**
 * The entries that the viewer's friends have for one media ("MediaID"), with their score settings.
 */
class MediaSocialViewModel(
    private val apolloClient: ApolloClient,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read through the handle on every access, so a missing "MediaID" yields -1, and that -1 is
     * what the request sends.
     */
    private val mediaId get() = savedStateHandle.get<Int>("MediaID") ?: -1

    val state = MutableStateFlow(UiState<GetMediaFriendsResponse>())

    val friendsPager = FriendsPager()

    /**
     * Loads the first page of entries once; the fragment starts it when its view is first made.
     */
    inner class FriendsPager {
        // Set before the coroutine starts, so it is already true while the first load is in
        // flight; a caller can check it to avoid starting a second load.
        var isInitialized = false
            private set

        fun run() {
            isInitialized = true
            viewModelScope.launch {
                state.update { it.copy(isLoading = true) }
                when (val result = getMediaFriends(apolloClient, mediaId, 1)) {
                    is Either.Left -> state.update {
                        // Uses the failure's own exception when toException gives one, and
                        // otherwise wraps the failure's text in a plain Exception.
                        it.copy(isLoading = false, error = result.value.toException() ?: Exception(result.value.toString()))
                    }
                    is Either.Right -> {
                        val data = result.value
                        val media = data.media
                        val type = media?.type
                        // Without the media or its type there is nothing to label the entries with.
                        if (media == null || type == null) {
                            state.update { it.copy(isLoading = false, error = Exception("Media $mediaId not found")) }
                            return@launch
                        }
                        // Entries of users the response leaves out are dropped.
                        val entries = data.page?.mediaList.orEmpty().filterNotNull().mapNotNull { item ->
                            val user = item.user ?: return@mapNotNull null
                            // A user without list options counts as POINT_100 with advanced
                            // scoring off.
                            FriendEntry(
                                UserViewBasic.fromFragment(user.userViewBasicFragment),
                                user.mediaListOptions?.scoreFormat ?: ScoreFormat.POINT_100,
                                user.mediaListOptions?.animeList?.advancedScoringEnabled ?: false,
                                EntryView.fromFragment(item.entryFragmentActual),
                            )
                        }
                        // Builds a new UiState rather than copying the old one, so only data is
                        // set and loading, error and every other field take their defaults.
                        state.value = UiState(
                            data = GetMediaFriendsResponse(
                                type,
                                media,
                                Page.fromPageInfo(data.page?.pageInfo?.pageInfo, entries),
                            )
                        )
                    }
                }
            }
        }
    }
}
