/*
 * Shows an editable grid of media tiles in a RecyclerView whose GroupieAdapter holds a single
 * Section, rebuilt from the view model's tiles. The grid size flow sets the column count and its
 * label. The ratio and tiles flows are combined, so a change to either rebuilds every cell: empty
 * slots become blank items and filled slots become image items. GridEditorTouchCallback reads this
 * activity's viewModel, adapter and section to reorder cells while they are dragged. That is why
 * those members are internal and not private.
 */
package moe.galraria.aluminium.featuresexp.grideditor

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.compose2.DispatchingLambda
import app.sheet.ActionClickListener
import app.ui.chip.CheckedChangeDispatcher
import bingo.BlankBingoCellListener
import com.google.android.material.tabs.TabLayout
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import kotlinx.coroutines.flow.combine
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ActivityGridEditorBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.featuresexp.grideditor.move.OnMediaSelectedListener
import moe.galraria.convenience.resolveColor

class GridEditorActivity : Hilt_GridEditorActivity(), OnMediaSelectedListener {

  internal val viewModel: GridEditorViewModel by viewModels()
  private lateinit var binding: ActivityGridEditorBinding

  /**
   * Starts with one column; the real span count is set later from gridSizeFlow.
   */
  private val layoutManager: GridLayoutManager by lazy { GridLayoutManager(this, 1) }
  internal val adapter: GroupieAdapter by lazy { GroupieAdapter() }
  internal val section: Section by lazy { Section() }

  internal val touchCallback by lazy { GridEditorTouchCallback(this) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityGridEditorBinding.inflate(layoutInflater).also {
      setContentView(it.root)
    }

    with(binding.recyclerView) {
      layoutManager = this@GridEditorActivity.layoutManager
      adapter = this@GridEditorActivity.adapter
    }

    // Drag handling edits section.groups directly and only publishes the new tile order to the
    // view model when the drag ends.
    ItemTouchHelper(touchCallback).attachToRecyclerView(binding.recyclerView)

    binding.pickerOptions.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or a negative position, which a tab not yet added to a layout reports, falls
        // back to the first tab, 0.
        val position = tab?.takeIf { it.position > -1 }?.position ?: 0
        viewModel.optionsTab = position
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {}

      override fun onTabReselected(tab: TabLayout.Tab?) {}
    })

    binding.switchRatio.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))

    binding.rowGrid.setOnClickListener(ActionClickListener(11, this))

    // Section is the adapter's only group, so section.groups indexes line up with tile indexes,
    // which the touch callback relies on.
    adapter.add(section)

    // Animate the layout change on a new ratio, leaving the grid itself out of the transition
    viewModel.ratioFlow.collectOnWith(this) {
      TransitionManager.beginDelayedTransition(
        binding.root,
        AutoTransition().excludeTarget(binding.recyclerView, true)
      )
    }

    viewModel.gridSizeFlow.collectOnWith(this) { (x, y) ->
      binding.valueGrid.text = "${x}x$y"
      layoutManager.spanCount = x
    }

    // Either flow emitting rebuilds all items, so every cell always carries the current ratio.
    viewModel.ratioFlow.combine(viewModel.mutableTiles, ::Pair)
      .collectOnWith(this) { (ratio, tiles) ->
        section.update(
          tiles.mapIndexed { index, mediaView ->
            mediaView.fold(
              ifEmpty = {
                BlankBingoGridItem(
                  index,
                  if (index % 2 == 0) resolveColor(this, R.attr.colorSurfaceContainerLow)
                  else resolveColor(this, R.attr.colorSurfaceContainerHigh),
                  ratio,
                  BlankBingoCellListener(index, 0, this)
                )
              },
              ifSome = { media ->
                BingoGridItem(media.coverImage.large, ratio, DispatchingLambda(this, 2, media))
              }
            )
          }, true
        )
      }
  }
}
