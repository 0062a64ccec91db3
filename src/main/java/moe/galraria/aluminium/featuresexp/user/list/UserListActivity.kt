/*
 * Shows users in a RecyclerView under a "Liked by" toolbar, drawn edge to edge. onCreate puts a
 * Groupie adapter with one Section on the list, then asks the view model to load users. It
 * collects two streams: users become row items with navigation and follow actions and are diffed
 * into the section, and UI state drives the progress indicator and error display. intentFor builds
 * a launch intent carrying the list type under "type".
 */
package moe.galraria.aluminium.featuresexp.user.list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dev.chrisbanes.insetter.applyInsetter
import moe.galraria.aluminium.databinding.ActivityNotificationGroupBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.extensions.dp
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext.DividerDecoration
import moe.galraria.aluminium.ui.common.showError
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor
import app.media.roles.PageNavigationAction

class UserListActivity : Hilt_UserListActivity(), HasEmptyStateAdapter {
    lateinit var binding: ActivityNotificationGroupBinding
    val viewModel by viewModels<UserListViewModel>()

    override val adapter = GroupieAdapter()
    /**
     * Every row lives in this one section, so each users emission replaces them all in a single
     * update.
     */
    private val section = Section()

    override val emptyStateItem = createEmptyStateItem()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Content draws behind the system bars; the insetter below pads the list by the
        // navigation-bar inset so its last rows stay reachable.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(ActivityNotificationGroupBinding.inflate(layoutInflater).also { binding = it }.root)

        binding.recyclerView.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        binding.root.setBackgroundColor(resolveColor(TonalColor.background))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.title = "Liked by"

        adapter.add(section)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerDecoration(this, 72.dp.toInt()))

        viewModel.getUsers()

        // Section.update diffs the new rows against the current ones; the trailing true also asks
        // Groupie to detect moved rows.
        viewModel.users.collectOnWith(this) { users ->
            section.update(users.map {
                UserRowItem(
                    it,
                    PageNavigationAction(it, 21, this),
                    ToggleFollowAction(this, it)
                )
            }, true)
        }

        viewModel.uiState.collectOnWith(this) { uiState ->
            val (loading, error) = uiState
            if (loading) {
                binding.progressIndicator.show()
            } else {
                binding.progressIndicator.hide()
            }

            // On an error, the block given to showErrorWithRetry finishes the activity; with no
            // error, the empty state is hidden.
            if (error != null) {
                showError(this, error) {
                    showErrorWithRetry(it) {
                        finish()
                    }
                }
            } else {
                hideEmptyState()
            }
        }
    }

    companion object {
        fun intentFor(type: UserListType) =
            IntentBlueprint<UserListActivity>(UserListActivity::class.java, "type" to type)
    }
}
