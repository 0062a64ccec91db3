/*
 * Turns each NotificationUiState into screen updates for NotificationActivity: progress and
 * refresh indicators, an error snackbar whose retry asks the paginator again, the list rows and
 * the empty state. Every UiNotification becomes a Media or Social row with its click handlers, and
 * the whole list replaces the activity's shared section in one update.
 */
package moe.galraria.aluminium.v1.features.notifications.ui

import android.view.View
import app.handlers.ClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView
import moe.galraria.aluminium.v1.features.notifications.domain.NotificationFilter
import moe.galraria.aluminium.v1.features.notifications.domain.UiNotification
import moe.galraria.aluminium.v1.features.notifications.domain.intentBlueprintFor

internal class NotificationStateCollector(
    private val activity: NotificationActivity,
) : FlowCollector<NotificationUiState> {
    override suspend fun emit(value: NotificationUiState) {
        // Destructuring is positional, so it depends on NotificationUiState declaring isLoading,
        // error and the list in that order.
        val (isLoading, error, notifications) = value
        if (isLoading) activity.binding.progressLinear.show()
        else {
            // The pull-to-refresh spinner is cleared only once loading ends, so it stays up for as
            // long as the refreshed page is loading.
            activity.binding.refreshContainer.isRefreshing = false
            activity.binding.progressLinear.hide()
        }
        // This runs for every emitted state whose error is set, and the snackbar's retry action
        // requests the next page.
        if (error != null) showApiError(activity, error) { readable ->
            showTryAgainSnackbarOnView(activity.binding.coordinator, readable) { activity.viewModel.paginator.loadNext() }
        }

        // Rows get a null click listener when their notification has no intent blueprint. A Social
        // row without a groupable tail falls back to its head notification's blueprint, and
        // tapping a user opens that user's profile.
        val concrete = buildList {
            notifications.forEach { ui ->
                add(
                    when (ui) {
                        is UiNotification.Media -> NotificationMediaItem(
                            ui.model,
                            ui.isUnread,
                            ui.model.notification.intentBlueprintFor()?.let { blueprint ->
                                View.OnClickListener { blueprint.startFromContext(activity) }
                            },
                            {
                                // The last argument shows the model's reason text in a plain
                                // dialog.
                                MaterialAlertDialogBuilder(activity)
                                    .setMessage(ui.model.reason)
                                    .show()
                            },
                        )

                        is UiNotification.Social -> NotificationSocialItem(
                            ui,
                            // A group of likes opens the group screen with every liked post.
                            if (ui.hasGroupableTail())
                                ClickHandler(ui, 14, activity)
                            else
                                ui.head.notification.intentBlueprintFor()
                                    ?.let { blueprint -> View.OnClickListener { blueprint.startFromContext(activity) } },
                            { user: User -> UserActivity.createIntent(user.id).startFromContext(activity) },
                        )
                    }
                )
            }
        }

        // Passing true lets Groupie's diff detect moved rows instead of treating them as removals
        // and inserts.
        activity.sectionLazy.value.update(concrete, true)

        // While the first page loads with an empty list, the empty state is hidden. Once loading
        // ends with no rows, the branch below runs.
        if (!isLoading && notifications.isEmpty()) {
            // With an error and no rows, the empty state is neither shown nor hidden here, so it
            // stays as it was.
            if (error == null)
                when (activity.viewModel.filter.value) {
                    NotificationFilter.ALL -> activity.showEmptyState(
                        R.drawable.ic_notifications_24,
                        "No notifications yet",
                        "When you receive notifications on AniList, they will appear here",
                        "",
                        null,
                    )

                    else -> activity.showEmptyState(
                        R.drawable.ic_notifications_24,
                        "No matching notifications",
                        "Nothing matches the filter you selected",
                        "",
                        null,
                    )
                }
        } else activity.hideEmptyState()
    }
}
