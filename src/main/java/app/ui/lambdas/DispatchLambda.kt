package app.ui.lambdas

import app.actions.ClickAction
import app.comment.actions.PreferenceComposable
import app.filter.dialog.SortSheetContent
import app.callbacks2.LazyActionProvider
import filter.chips.ComposableContentLambda
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import settings.compose.ComposeBridge
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.mikepenz.aboutlibraries.entity.License
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import moe.galraria.aluminium.compose.components.SmileyScorePickerVM3
import moe.galraria.aluminium.core.presentation.interaction.PostReplyInteraction
import moe.galraria.aluminium.core.presentation.interaction.showTextPreview
import moe.galraria.aluminium.core.ui.compose.theme.AluminiumTheme
import moe.galraria.aluminium.dev.formatTimestamp
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3ViewModel
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFiltersContent
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.SortMediaListSheetComposeFragment
import moe.galraria.aluminium.features.schedule.view.DateHeader
import moe.galraria.aluminium.features.settings.local.SettingsNotifTestActivity
import moe.galraria.aluminium.features.settings.local.pushContent
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterNumericGroup
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.featuresexp.stats.ui.charts.ScaleContainer
import moe.galraria.aluminium.featuresexp.stats.ui.charts.Scale
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SortMediaListSheetCompose4Fragment
import moe.galraria.aluminium.v1.features.notifications.domain.NotificationFilter
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent
import moe.galraria.aluminium.v1.features.settings.core.ui.UnheaderedPreferenceGroup

/**
 * Picks one body by kind. Each branch casts captured, p1 and p2 to the types it expects, so a
 * mismatched kind and value throws ClassCastException.
 */
class DispatchLambda(private val kind: Int, private val captured: Any?): Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?,p2: Any?): Any? = when (kind) {
        0 -> {
            val filter = captured as FilterNumericGroup
            val count = p1 as Int
            val resources = p2 as Resources
            // Shifts the count by the group's offset, for example 3 with offset 2 gives 5.
            count + filter.offset
        }
        1 -> {
            val editor = captured as ListEditorActivity
            val holder = p1 as ListEditorAdapter.MediaListViewHolder
            val entry = p2 as Int
            editor.removeItem(holder, entry)
            Unit
        }
        2 -> {
            val fragment = captured as ForumSearchFragment
            // The filters are the theme's content; this object runs as setContent's lambda.
            @Suppress("UNCHECKED_CAST")
            val filters = ForumSearchFiltersContent(fragment) as @Composable () -> Unit
            val content: @Composable () -> Unit = { AluminiumTheme(false, false, filters) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        }
        3 -> {
            val activity = captured as ForumThreadActivity
            val positionToScroll = p1 as Int
            val collapsedPosition = p2 as Int
            val listBinding = activity.binding
            val holder = listBinding.recyclerView.findViewHolderForAdapterPosition(collapsedPosition)
            // The holder is null when that position is not laid out, so no scroll happens in that
            // case.
            val top = holder?.itemView?.top
            Log.d("TAG", "Top of collapsed item: $top")
            // only scroll when the collapsed item starts above the visible area
            if (top != null && top < 0) {
                activity.smoothScroller.targetPosition = collapsedPosition
                activity.binding.recyclerView.layoutManager?.startSmoothScroll(activity.smoothScroller)
            }
            var ourIndex = -1
            for ((index, item) in activity.viewModel.comments.withIndex()) {
                if(item.comment.id == positionToScroll) {
                    ourIndex = index
                    break
                }
            }
            // The reply must already be in the view model's list; otherwise the collapse has no
            // starting row.
            if(ourIndex == -1) {
                throw IllegalStateException("Could not find this reply")
            }
            var ourLevel = -1
            activity.viewModel.comments.run {
                // The loop starts at the target, so ourLevel is set on the first pass before any
                // level comparison.
                for (i in ourIndex until size) {
                    val item = get(i)
                    if (i == ourIndex) {
                        // this one stays visible, the ones after it get hidden
                        set(i, item.copy(collapsed = true))
                        ourLevel = item.level
                        continue
                    }

                    // Rows after the target with a deeper level are its replies; the first row at
                    // the same or a shallower level ends the subtree. For levels [1, 2, 3, 2, 1],
                    // rows 1 to 3 are hidden and the loop stops at row 4.
                    if (item.level <= ourLevel) {
                        // loop is done, get out of there.
                        break
                    }

                    set(i, item.copy(hidden = true))
                }
            }
            // The list is changed in place above, so the adapter only sees the change after this
            // call.
            activity.updateComments()
            Unit
        }
        4 -> {
            val fragment = captured as SortMediaListSheetCompose4Fragment
            // Collecting as state makes the sheet recompose whenever the view model emits a new
            // sort state.
            val state = fragment.viewModel.uiState.collectAsState()
            val comparator = state.value.comparator
            val sortFlag = state.value.sortFlag
            AluminiumTheme(false, false) {
                SortSheetContent(fragment, sortFlag, comparator)
            }
        }
        5 -> {
            val filter = captured as NotificationFilter
            ComposeBridge.Text(filter.name, p1 as Composer, p2 as Int)
        }
        6 -> {
            val filter = captured as PostTypeFilter
            Text(filter.name)
        }
        7 -> {
            val collector = captured as SafeCollector<*>
            var result = p1 as Int
            val em = p2 as CoroutineContext.Element
            val key = em.key
            val previousEm = collector.collectContext[key]
            // counts the elements matching the collector's context, Int.MIN_VALUE on a mismatch
            if (key === Job) {
                val previousJob = previousEm as Job?
                var emissionParentJob: Job? = em as Job
                while (emissionParentJob != null) {
                    // Walk up through nested scope coroutines from the emitting job; the walk
                    // stops at the collector's own job or at the first job that is not a
                    // ScopeCoroutine, and any other stopping point means the emission came from a
                    // different coroutine.
                    if (emissionParentJob === previousJob || emissionParentJob !is ScopeCoroutine<*>) {
                        break
                    }
                    emissionParentJob = emissionParentJob.parent
                }

                if (emissionParentJob !== previousJob) {
                    error(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            "$emissionParentJob, expected child of $previousJob.\n\t\tFlowCollector is not thread-safe " +
                            "and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use " +
                            "'channelFlow' builder instead of 'flow'"
                    )
                }

                // A null job on the collector's side matches a missing Job element, so it adds
                // nothing to the count.
                if (previousJob != null) result + 1 else result
            } else if (em !== previousEm) {
                // Int.MIN_VALUE keeps the fold far below any real element count even after later
                // increments, so the final total cannot equal the context size.
                Int.MIN_VALUE
            } else {
                result + 1
            }
        }
        8 -> {
            val fragment = captured as SortMediaListSheetComposeFragment
            // remember keeps the first header and list across recompositions, so the view provider
            // is read only on the first composition.
            val headerState = remember { mutableStateOf(fragment.viewProvider().header) }
            val currentListState = remember { mutableStateOf(fragment.viewProvider().currentList) }
            AluminiumTheme(false, false) {
                ComposableContentLambda(fragment, currentListState, headerState)
            }
        }
        9 -> {
            val linkUri = captured as Uri
            val bundle = p1 as Bundle
            val keyName = p2 as String
            val actionParameter = linkUri.getQueryParameter("notif_action")
            // Only the exact string "true" sets the flag; a missing parameter yields null and
            // leaves the bundle unchanged.
            if (actionParameter == "true") {
                bundle.putBoolean("notif_action", true)
            }
            Unit
        }
        10 -> {
            val preferences = captured as Array<@Composable () -> Unit>
            UnheaderedPreferenceGroup(preferences)
        }
        11 -> {
            val content = captured as ComposableLambdaImpl
            PreferenceScreenContent(content)
        }
        12 -> {
            val activity = captured as PostDetailActivity
            val replyId = p1 as Int
            val view = p2 as View

            PostReplyInteraction.run {
                val window = activity.window
                // A reply that cannot be found skips the preview, and the branch still returns
                // Unit.
                val reply = activity.findReplyById(replyId) ?: return@run
                // The current user id is read once, when the preview opens.
                val currentUserId = activity.viewModel.currentUserId.value
                val replyAction = ClickAction(replyId, 4, activity)
                activity.showTextPreview(
                    activity, window, view,
                    reply.name,
                    reply.avatarUrl,
                    reply.timestamp.formatTimestamp(),
                    PreferenceComposable(reply, currentUserId, activity, replyAction, 0)
                )
            }
            Unit
        }
        13 -> {
            val item = captured as LocalDate
            DateHeader(item)
        }
        14 -> {
            val prefs = captured as Scale
            ScaleContainer(prefs)
        }
        15 -> {
            val license = captured as License
            Text(license.a)
        }
        16 -> {
            val activity = captured as SettingsNotifTestActivity
            activity.renderContent()
            Unit
        }
        17 -> {
            val launcher = captured as ManagedActivityResultLauncher<*, *>
            PreferenceItem(
                pushContent, colors = PreferenceDefaults.defaultPreferenceColors(),
                onClick = remember(launcher) { LazyActionProvider(25, launcher) }
            )
        }
        else -> {
            val vm = captured as EntryEditor3ViewModel
            SmileyScorePickerVM3(vm)
        }
    }
}
