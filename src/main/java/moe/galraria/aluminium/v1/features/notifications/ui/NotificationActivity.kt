/*
 * Runs the notification list screen. It wires the toolbar, pull-to-refresh and bottom-of-list
 * scrolling to the view model's paginator, and shows rows through a single Groupie section inside
 * the adapter. NotificationStateCollector receives every uiState emission and reads binding,
 * viewModel and sectionLazy from this activity, so all three must be set before collection starts
 * at the end of onCreate.
 */
package moe.galraria.aluminium.v1.features.notifications.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import app.notifications.NotificationContent
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import me.saket.cascade.addMenuItem
import moe.galraria.aluminium.Features
import moe.galraria.aluminium.databinding.ActivityNotifications2Binding
import moe.galraria.aluminium.dev.bindRefreshToAppBar
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.home.EmptyStateAdapterItem
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco
import moe.galraria.aluminium.features.settings.local.SettingsInboxActivity
import moe.galraria.aluminium.featuresexp.userlist.paging.onBottomReachedListener

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity(),
    HasEmptyStateAdapter {
    lateinit var binding: ActivityNotifications2Binding

    val viewModel: NotificationViewModel by viewModels()
    override val adapter: GroupieAdapter by lazy { GroupieAdapter() }

    /**
     * The second lambda reports true while a page is loading or an error is held, and the third
     * requests the next page from the paginator.
     */
    private val bottomReachedListener = onBottomReachedListener(
        5,
        { adapter.itemCount },
        { viewModel.uiState.value.isLoading || viewModel.uiState.value.error != null },
        { viewModel.paginator.loadNext() },
    )

    override val emptyStateItem: EmptyStateAdapterItem = createEmptyStateItem()

    /**
     * This is lazy so that the Section onCreate adds to the adapter is the same instance the
     * collector later updates.
     */
    val sectionLazy = lazy { Section() }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // This is turned off before super.onCreate so content draws behind the system bars, and
        // the navigation-bar inset is then given back as recycler view padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityNotifications2Binding.inflate(layoutInflater)
        @Suppress("UNCHECKED_CAST")
        binding.composeChips.setContent(NotificationContent(this, 1) as @Composable () -> Unit)
        setContentView(binding.root)

        binding.recyclerView.applyInsetter {
            type(navigationBars = true) { padding() }
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        if (Features.notificationOptions) {
            binding.toolbar.menu.addMenuItem("Options") { startActivity(Intent(this, SettingsInboxActivity::class.java)) }
        }
        binding.refreshContainer.bindRefreshToAppBar(binding.appBarLayout)
        binding.refreshContainer.setOnRefreshListener { viewModel.paginator.refresh() }

        // The section goes into the adapter before any state arrives, because the collector fills
        // rows only by updating this section.
        adapter.add(sectionLazy.value)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(bottomReachedListener)
        val decoBuilder = Deco.Builder()
        decoBuilder.addDividerDeco(
            DividerDeco(
                this,
                Helper.dpToPx(72).toInt(),
                Helper.dpToPx(0).toInt(),
                { child -> binding.recyclerView.getChildAdapterPosition(binding.recyclerView.getChildAt(child)) > 0 },
            )
        )
        binding.recyclerView.addItemDecoration(decoBuilder.build())

        // The view model outlives recreation, so a rotation with rows already loaded requests no
        // new page, while a held error triggers another attempt.
        if (viewModel.uiState.value.list.isEmpty() || viewModel.uiState.value.error != null) {
            viewModel.paginator.loadNext()
        }
        viewModel.uiState.collectOnWith(this, NotificationStateCollector(this))
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }
}
