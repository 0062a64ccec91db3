/*
 * Routes one two-argument call to one of many small behaviours, chosen by an integer kind, with
 * the single captured object and both arguments cast to the types that behaviour needs. Most kinds
 * treat p1 as a Composer and p2 as an Int and compose some content for the captured value: a
 * theme, a sort sheet, a label, a preference group or screen, a date header, a chart scale or a
 * score picker. The other kinds act on views or data: removing a list-editor item, collapsing a
 * forum reply thread, copying a flag from a link into a Bundle, or forwarding a reply long-click.
 * Kinds 0, 7 and 8 throw at once.
 */
package app.ui.lambdas

import app.filter.dialog.SortSheetContent
import app.filter.dialog.runComposable
import app.callbacks2.LazyActionProvider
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
import androidx.compose.runtime.remember
import com.mikepenz.aboutlibraries.entity.License
import java.time.LocalDate
import moe.galraria.aluminium.compose.components.SmileyScorePickerVM3
import moe.galraria.aluminium.core.ui.compose.theme.AluminiumTheme
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3ViewModel
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFiltersContent
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.features.schedule.view.DateHeader
import moe.galraria.aluminium.features.settings.local.SettingsNotifTestActivity
import moe.galraria.aluminium.features.settings.local.pushContent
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
 * The kind fixes the branch for the object's whole life, and every branch casts captured and the
 * arguments without checking, so a mismatched value fails with a ClassCastException rather than
 * being skipped.
 */
class DispatchLambda(private val kind: Int, private val captured: Any?): Function2<Any?, Any?, Any?> {
    /**
     * Any kind not listed, including negatives and values above 17, falls through to the
     * entry-editor score picker.
     */
    override operator fun invoke(p1: Any?,p2: Any?): Any? = when (kind) {
        // Shifted a count by the numeric group's offset (3 with offset 2 gave 5). FilterNumericGroup
        // has no offset any more, and nothing builds this kind.
        0 -> error("FilterNumericGroup has no offset")
        // p1 is the view holder and p2 the int passed to removeItem; the branch returns Unit
        // whatever removeItem returns.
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
            // The composable is invoked directly with p1 as its composer and p2 as its int, and
            // the branch returns that call's result.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        }
        // p1 is matched against comment ids, not used as a position, while p2 is an adapter
        // position in the RecyclerView.
        3 -> {
            val activity = captured as ForumThreadActivity
            val positionToScroll = p1 as Int
            val collapsedPosition = p2 as Int
            val listBinding = activity.binding
            // The holder is null when that position is not laid out, which leaves top null and
            // skips the scroll.
            val holder = listBinding.recyclerView.findViewHolderForAdapterPosition(collapsedPosition)
            val top = holder?.itemView?.top
            Log.d("TAG", "Top of collapsed item: $top")
            // only scroll when the collapsed item starts above the visible area
            if (top != null && top < 0) {
                activity.smoothScroller.targetPosition = collapsedPosition
                activity.binding.recyclerView.layoutManager?.startSmoothScroll(activity.smoothScroller)
            }
            // Linear search for the first comment whose id equals p1; a missing id throws rather
            // than collapsing nothing.
            var ourIndex = -1
            for ((index, item) in activity.viewModel.comments.withIndex()) {
                if(item.comment.id == positionToScroll) {
                    ourIndex = index
                    break
                }
            }
            if(ourIndex == -1) {
                throw IllegalStateException("Could not find this reply")
            }
            // Walks forward from the found reply, hiding every following item nested deeper than
            // it and stopping at the first one at its level or shallower. With levels [0, 1, 2, 1,
            // 0] and the reply at index 1, index 1 becomes collapsed, index 2 hidden, and index 3
            // stops the loop, so indexes 3 and 4 keep their state.
            var ourLevel = -1
            activity.viewModel.comments.run {
                for (i in ourIndex until size) {
                    val item = get(i)
                    if (i == ourIndex) {
                        // this one stays visible, the ones after it get hidden
                        set(i, item.copy(collapsed = true))
                        ourLevel = item.level
                        continue
                    }

                    if (item.level <= ourLevel) {
                        // loop is done, get out of there.
                        break
                    }

                    set(i, item.copy(hidden = true))
                }
            }
            // The comments are edited in place above, so this call is what makes the list show the
            // new collapsed and hidden flags.
            activity.updateComments()
            Unit
        }
        // The operator is read as state, so each new sort operator recomposes the sheet with its
        // comparator and descending flag.
        4 -> {
            val fragment = captured as SortMediaListSheetCompose4Fragment
            runComposable(p1 as Composer, p2 as Int) {
                val state = fragment.viewModel.sortOperator.collectAsState()
                val comparator = state.value.comparator
                val sortFlag = state.value.descending
                AluminiumTheme(false, false) {
                    // SortSheetContent returns a composable lambda, which the trailing parentheses
                    // call right away inside the theme.
                    SortSheetContent(fragment, sortFlag, comparator)()
                }
            }
        }
        5 -> {
            val filter = captured as NotificationFilter
            // Unlike most branches, the composer and int are handed straight to ComposeBridge.Text
            // instead of going through runComposable.
            ComposeBridge.Text(filter.name, p1 as Composer, p2 as Int)
        }
        6 -> {
            val filter = captured as PostTypeFilter
            runComposable(p1 as Composer, p2 as Int) { Text(filter.name) }
        }
        // kotlinx.coroutines' own SafeCollector context check (the fold that counts the emission
        // context's elements against the collector's). SafeCollector and ScopeCoroutine are internal
        // to the library, which runs this itself, and nothing here builds this kind.
        7 -> error("kotlinx.coroutines' SafeCollector context check")
        // The sort sheet's content, built from the header and list of its view provider. The sheet
        // now composes its own content and has neither, and nothing builds this kind.
        8 -> error("SortMediaListSheetComposeFragment builds its own content")
        // The flag is set only when notif_action is exactly "true"; an absent parameter or any
        // other value leaves the bundle unchanged.
        9 -> {
            val linkUri = captured as Uri
            val bundle = p1 as Bundle
            val keyName = p2 as String
            val actionParameter = linkUri.getQueryParameter("notif_action")
            if (actionParameter == "true") {
                bundle.putBoolean("notif_action", true)
            }
            Unit
        }
        10 -> {
            // The array is spread into the group's vararg, so the preferences appear in array
            // order.
            val preferences = captured as Array<@Composable () -> Unit>
            runComposable(p1 as Composer, p2 as Int) { UnheaderedPreferenceGroup(*preferences) }
        }
        11 -> {
            // A ComposableLambdaImpl, which is a composable () -> Unit at run time.
            val content = captured as @Composable () -> Unit
            runComposable(p1 as Composer, p2 as Int) { PreferenceScreenContent(content) }
        }
        // p1 is the reply id and p2 the view that was long-pressed.
        12 -> {
            val activity = captured as PostDetailActivity
            val replyId = p1 as Int
            val view = p2 as View

            // The reply's long-click preview, which the activity now holds. A reply that cannot be
            // found skips the preview, and the branch still returns Unit.
            activity.onReplyLongClick(replyId, view)
            Unit
        }
        13 -> {
            val item = captured as LocalDate
            runComposable(p1 as Composer, p2 as Int) { DateHeader(item) }
        }
        14 -> {
            val prefs = captured as Scale
            runComposable(p1 as Composer, p2 as Int) { ScaleContainer(prefs) }
        }
        15 -> {
            val license = captured as License
            runComposable(p1 as Composer, p2 as Int) { Text(license.name) }
        }
        16 -> {
            val activity = captured as SettingsNotifTestActivity
            runComposable(p1 as Composer, p2 as Int) { activity.renderContent() }
            // Returns Unit explicitly, whereas the other runComposable branches return whatever
            // runComposable returns.
            Unit
        }
        17 -> {
            val launcher = captured as ManagedActivityResultLauncher<*, *>
            runComposable(p1 as Composer, p2 as Int) {
                // remember keyed on the launcher keeps one click provider across recompositions
                // and builds a new one only when a different launcher arrives.
                PreferenceItem(
                    pushContent, colors = PreferenceDefaults.defaultPreferenceColors(),
                    onClick = remember(launcher) { LazyActionProvider(25, launcher) } as () -> Unit
                )
            }
        }
        else -> {
            // Any unmatched kind expects the entry editor's view model, so a stray kind fails here
            // on the cast.
            val vm = captured as EntryEditor3ViewModel
            runComposable(p1 as Composer, p2 as Int) { SmileyScorePickerVM3(vm) }
        }
    }
}
