/*
 * Holds the notification screen's state and drives its paging. The filter lives in the
 * SavedStateHandle, and each page fetch reads it together with the grouping options from settings,
 * or with defaults when the grouping feature flag is off. The paginator sets isLoading before each
 * fetch, and on each result it writes the response's error and the list it hands back into
 * uiState. Setting a filter always reloads from the first page. A change in grouping options
 * reloads only when the paginator reports stale data.
 */
package moe.galraria.aluminium.v1.features.notifications.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.Features
import moe.galraria.aluminium.app.preferences.keys.AutoDismiss
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData
import moe.galraria.aluminium.v1.features.notifications.domain.GroupingOptions
import moe.galraria.aluminium.v1.features.notifications.domain.NotificationFilter
import moe.galraria.aluminium.v1.features.notifications.getNotifGroupingOptions
import moe.galraria.aluminium.v1.features.notifications.getNotificationsGrouped
import moe.galraria.aluminium.v1.features.push.clear.dismissMatchingNotifications
import moe.galraria.aluminium.v1wip.NotificationRepository

class NotificationViewModel(
    private val notificationRepository: NotificationRepository,
    private val savedStateHandle: SavedStateHandle,
    settings: Settings,
    context: Context,
) : ViewModel() {
    /**
     * Backed by the "filter" key with ALL as the default; setFilter writes the same key, so this
     * flow follows it.
     */
    val filter = savedStateHandle.getStateFlow("filter", NotificationFilter.ALL)
    private val mutableUiState = MutableStateFlow(
        NotificationUiState(
            isLoading = true,
            error = null,
            list = emptyList()
        )
    )
    val uiState = mutableUiState.asStateFlow()
    val groupingOptions = settings.getNotifGroupingOptions()
    val paginator = SimplePagedData.simplePagedData(
        this,
        { page ->
            mutableUiState.update {
                it.copy(isLoading = true)
            }
            val options =
                if (!Features.notificationGrouping) GroupingOptions.defaults else groupingOptions.first()
            getNotificationsGrouped(
                notificationRepository,
                page,
                filter.value,
                options
            )
        },
        { it, newList ->
            mutableUiState.update { current ->
                current.copy(
                    isLoading = false,
                    error = it.apiError,
                    list = newList
                )
            }
            when (it) {
                is Response.Success -> {
                    // Matching system notifications are dismissed only on a successful first page;
                    // later pages and failures leave them alone.
                    if (it.data.currentPage == 1) {
                        dismissMatchingNotifications(context, AutoDismiss.OnInbox)
                    }
                }
                else -> { } // no-op
            }
        }
    )

    /**
     * Keeps the chosen filter and loads the list again from the first page.
     */
    fun setFilter(filter: NotificationFilter) {
        // The key is written before the refresh, so the first fetch reads the new filter.
        savedStateHandle["filter"] = filter
        paginator.refresh()
    }

    init {
        // onEach also runs for the first emitted options; the staleness check decides whether any
        // of them actually reloads.
        groupingOptions.onEach {
            // Reload the pages when the grouping options change.
            if (paginator.isStale()) {
                paginator.refresh()
            }
        }
            .launchIn(viewModelScope)
    }
}
