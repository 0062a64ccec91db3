/*
 * Shows a list of notification posts for one group, with the toolbar subtitle naming the spammer
 * user when the view model has one. onCreate makes the window edge-to-edge, pads the list for the
 * navigation bar and sets up a GroupieAdapter that holds two sections. It then collects
 * combinedState: each emission toggles the progress indicator, reports any error with a retry
 * snackbar, and rebuilds the notification rows through parseItems. The rows depend on the
 * reply-button-first setting as it stands when that emission is handled.
 */
package moe.galraria.aluminium.v1.features.notifications.ui.group

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import convenience.resources.resolveColor
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.app.preferences.keys.ReplyButtonFirst
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.databinding.ActivityNotificationGroupBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.posts.ui.list.PostActionListener
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.GapDecoration
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.addDividerDecoration
import moe.galraria.aluminium.featuresexp.posts.ui.list.parseItems
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

@AndroidEntryPoint
class NotificationGroupActivity : Hilt_NotificationGroupActivity() {
    companion object

    val viewModel: NotificationGroupViewModel by viewModels()

    @Inject
    lateinit var settings: Settings

    private lateinit var binding: ActivityNotificationGroupBinding

    private val markwon: Markwon by lazy { Markwon.create(this) }

    /**
     * Each action looks up its post by id in the list held in viewModel.state at the moment of the
     * action, so it sees the latest posts; an unknown id gives null.
     */
    private val postActionListener: PostActionListener by lazy { PostActionListener(this, viewModel) { id -> viewModel.state.value.list.find { it.id == id } } }

    private val notificationsSection = Section()

    private val headerSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the content draws behind the system bars; the
        // insetter below then adds bottom padding equal to the navigation bar height.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationGroupBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            // handle inset
            it.recyclerView.applyInsetter {
                type(navigationBars = true) {
                    padding(bottom = true)
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        viewModel.spammer?.let { user ->
            binding.toolbar.subtitle = "by ${user.name}"
        }
        // setup list
        binding.recyclerView.apply {
            // Sections are added in this order, so header rows always come before notification
            // rows.
            adapter = GroupieAdapter().apply {
                add(headerSection)
                add(notificationsSection)
            }
            addDividerDecoration(this@NotificationGroupActivity)
            // The predicate is true only for children whose adapter position is above 0, so no gap
            // is drawn for the first item, or for a child with no position (-1); the gap is 4dp
            // converted to pixels.
            addItemDecoration(GapDecoration(this@NotificationGroupActivity.resolveColor(android.R.attr.colorBackground),
                with(Helper) { 4.dpToPx }.toInt()) { index -> getChildAdapterPosition(getChildAt(index)) > 0 }
            )
        }

        viewModel.combinedState.collectOnWith(this) {
            if (it.isLoading) {
                binding.progressIndicator.show()
            } else {
                binding.progressIndicator.hide()
            }
            it.error?.let { error ->
                showApiError(this, error) { e ->
                    showTryAgainSnackbarOnView(binding.coordinatorLayout, e) { NotificationGroupDetailsLoader(this).invoke() }
                }
            }
            // first() reads the setting once for each emission, so a change to it shows only when
            // the next state arrives.
            val isFirstPositionReplyButton = settings.observeBoolean(ReplyButtonFirst).first()
            val list = parseItems(this,
                it.list,
                true,
                isFirstPositionReplyButton,
                markwon,
                postActionListener)

            // Passing true lets the section's diff detect moved items instead of treating them as
            // removals and insertions.
            notificationsSection.update(list, true)
        }
    }
}
