/*
 * Serves as one listener object for several unrelated callbacks, each of which casts the shared
 * target to the single type it works on and acts on that object. Only action selection and refresh
 * branch on mode, which then picks both the target type and the action; the other callbacks ignore
 * mode. A caller must pair each callback with a matching target, since a failed as cast throws
 * ClassCastException.
 */
package app.listeners2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.slider.LabelFormatter
import moe.galraria.aluminium.core.presentation.ActionListener
import moe.galraria.aluminium.features.entryeditor.presentation.ScoreFieldView
import moe.galraria.aluminium.features.settings.local.entry.SettingsScoreSliderActivity
import moe.galraria.aluminium.features.settings.remote.tracking.ui.formatMergeTime
import moe.galraria.aluminium.features.settings.remote.tracking.ui.sliderToMinutes
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedFragment
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserOverviewFragment
import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment3
import moe.galraria.aluminium.v1.util.currentTimeSeconds
import okhttp3.Call
import okhttp3.EventListener
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

class MultiActionListener(
    val mode: Int,
    val target: Any,
) : SwipeRefreshLayout.OnRefreshListener,
    EventListener.Factory,
    NodeVisitor,
    ActionListener,
    ScoreFieldView.OnScoreChangedListener,
    OnApplyWindowInsetsListener,
    LabelFormatter {
    /**
     * Writes the new score into the activity's scoreFlow value and updates nothing else.
     */
    override fun onScoreChanged(f: Double) {
        val state = target as SettingsScoreSliderActivity
        state.scoreFlow.value = f
    }

    /**
     * Returns the same target for every call, so all calls share one EventListener instance.
     */
    override fun create(call: Call): EventListener = target as EventListener

    /**
     * Appends only data, comment and CDATA text to the target builder; elements and plain text
     * nodes add nothing, and the depth i is not used.
     */
    override fun head(node: Node, i: Int) {
        val builder = target as StringBuilder
        // The data text of the node, as Element.data() collects it.
        when (node) {
            is DataNode -> builder.append(node.wholeData)
            is Comment -> builder.append(node.data)
            is CDataNode -> builder.append(node.wholeText)
        }
    }

    /**
     * Mode 3 takes the activity's current fragment out of edit mode and drops its pending edit id
     * map, and does nothing when no fragment is current; every other mode finishes the activity
     * hosting the fragment.
     */
    override fun onActionSelected() {
        when (mode) {
            3 -> {
                val fragment = target as ViewerFavoritesActivity
                val current = fragment.currentFragment
                if (current != null) {
                    val viewModel = current.viewModel
                    viewModel.isEdit = false
                    viewModel.editIdMap = emptyMap<Int, Int>()
                }
            }
            else -> {
                val holder = target as EditableFavoritesFragment
                holder.requireActivity().finish()
            }
        }
    }

    /**
     * Converts the slider value to minutes and formats it with the activity's resources to make
     * the slider label.
     */
    override fun getFormattedValue(f: Float): String {
        val activity = target as AppCompatActivity
        val c = sliderToMinutes(f)
        val state = activity.resources
        return formatMergeTime(state, c)
    }

    override fun onRefresh() {
        when (mode) {
            // Stamps startTime with the current time in seconds before asking the pager to
            // refresh.
            0 -> {
                val fragment = target as FeedFragment
                val viewModel = fragment.viewModel
                viewModel.startTime = currentTimeSeconds()
                viewModel.pager.refresh()
            }
            7 -> {
                val flow = target as UserOverviewFragment
                val viewModel = flow.viewModel
                viewModel.getUserDetails()
            }
            else -> {
                // Any mode other than 0 and 7 reloads a PagedFragment3's paged data.
                val activity = target as PagedFragment3<*>
                val pagedData = activity.pagedData
                pagedData.refresh()
            }
        }
    }

    /**
     * Stores the top of the system bar insets as the status bar height and returns the insets
     * unchanged, so they are not consumed here.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as UserActivity
        // 7: system bars type mask
        val insets = compat.getInsets(7)
        val state = insets.top
        val viewModel = activity.viewModel
        viewModel.statusBarHeight = state
        return compat
    }
}
