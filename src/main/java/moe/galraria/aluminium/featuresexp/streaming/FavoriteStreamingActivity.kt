/*
 * Shows two lists of streaming links from the view model in a RecyclerView, using Groupie
 * sections. Each emission of the links flow joins the two lists into the first section, with a
 * spacer between them only when both are non-empty. An adapter observer keeps the scroll position
 * sensible when items are inserted. Decorations give the list rounded corners and hide dividers on
 * spacer rows. The flow is collected only while the activity is at least STARTED.
 */
package moe.galraria.aluminium.featuresexp.streaming

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.galraria.aluminium.databinding.ActivityFavoriteStreamingBinding
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.settings.core.deco.RoundDecor
import moe.galraria.aluminium.featuresexp.streaming.adapter.SpacerItem
import moe.galraria.aluminium.ui.common.recycler.addDividerDecoration

@AndroidEntryPoint
class FavoriteStreamingActivity : Hilt_FavoriteStreamingActivity() {
    
    private val viewModel: FavoriteStreamingViewModel by viewModels()
    
    lateinit var binding: ActivityFavoriteStreamingBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the listeners and observers below read it, because
        // it is lateinit.
        binding = ActivityFavoriteStreamingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        
        // Only firstSection is ever updated here, so the other two sections stay empty.
        val firstSection = Section()
        val intermissionSection = Section()
        val secondSection = Section()
        
        val grouieAdapter = GroupieAdapter()
        grouieAdapter.add(firstSection)
        grouieAdapter.add(intermissionSection)
        grouieAdapter.add(secondSection)
        
        // If the first row is fully visible, the list stays pinned to the top so that rows
        // inserted above it show up. Otherwise it jumps to the first inserted row. When no row is
        // fully visible, findFirstCompletelyVisibleItemPosition returns -1, which takes the else
        // branch.
        grouieAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
                val firstVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstVisibleItemPosition == 0) {
                    binding.recyclerView.scrollToPosition(0)
                } else {
                    binding.recyclerView.scrollToPosition(positionStart)
                }
            }
        })
        
        binding.recyclerView.adapter = grouieAdapter
        
        binding.recyclerView.addItemDecoration(Deco.Builder().apply {
            addRoundDecor(
                RoundDecor(
                    Helper.dpToPx(8)
                ))
        }.build()
        )
        // Positions are looked up in the live adapter each time, so spacer rows never get a
        // divider.
        binding.recyclerView.addDividerDecoration(this) {
            dividerVisibility = { position ->
                (binding.recyclerView.adapter as GroupieAdapter).getItem(position) !is SpacerItem
            }
        }
        
        // The spacer is created once, so every emission inserts the same instance.
        val intermissionAdapterItem = SpacerItem()
        
        viewModel
            .links
            .onEach { jp ->
                val (jpLinks, apLinks) = jp
                // For example, 2 and 3 links give 2 + 1 + 3 = 6 rows, while 2 and 0 links give
                // just the 2 rows, with no spacer.
                val internission =
                    if (jpLinks.isEmpty() || apLinks.isEmpty()) emptyList() else listOf(intermissionAdapterItem)
                
                val final = jpLinks + internission + apLinks
                // The true argument asks Groupie's diff to detect moved items as well as
                // insertions and removals.
                firstSection.update(
                    final,
                    true,
                )
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
        
    }
}
