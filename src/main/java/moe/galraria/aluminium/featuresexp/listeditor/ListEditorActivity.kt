/*
 * Shows the media lists from ListEditorViewModel in a RecyclerView whose rows can be dragged to
 * reorder, removed, or focused to type a new name. viewModel.lists holds the data, and reloadItems
 * and removeItem hand the adapter a separate ArrayList copy of it. onCreate wires one
 * ItemTouchHelper and the adapter's callbacks and sets the save button and FAB listeners. It then
 * starts the list query and observes query and mutation results.
 */
package moe.galraria.aluminium.featuresexp.listeditor

import app.ui.lambdas.DispatchLambda
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import dagger.hilt.android.AndroidEntryPoint
import app.browse.args.LambdaDispatcher
import app.listeditor.CardShapeAnimator
import app.listeditor.DispatchingFunction1
import app.listeditor.ListEditorCallback
import app.factory.ComponentFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moe.galraria.aluminium.core.ui.util.Keyboard
import moe.galraria.aluminium.databinding.ActivityCustomListEditorBinding
import moe.galraria.aluminium.dev.InsetsUtility
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.convenience.HasSnackbarAnchor
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.extensions.setupLayoutTransition
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter.MediaListViewHolder
import moe.galraria.aluminium.type.MediaType
import app.sheet.ActionClickListener

@AndroidEntryPoint
class ListEditorActivity : Hilt_ListEditorActivity(), HasSnackbarAnchor {
    val viewModel: ListEditorViewModel by viewModels()
    /**
     * Created on first access, which in this class happens in onCreate; the cast throws if factory
     * index 1 returns anything other than a ListEditorAdapter.
     */
    val adapter: ListEditorAdapter by lazy { ComponentFactory(1)() as ListEditorAdapter }

    /**
     * Assigned in onCreate; reading it earlier, including through getAnchorView, throws.
     */
    lateinit var binding: ActivityCustomListEditorBinding

    override fun getAnchorView(): View = binding.fab

    companion object {
        fun createIntent(mediaType: MediaType) =
            IntentBlueprint<ListEditorActivity>(ListEditorActivity::class.java, MEDIA_TYPE_ARG to mediaType)

        private const val MEDIA_TYPE_ARG = "MediaType"
    }

    fun reloadItems() {
        // The adapter gets its own copy, so drag swaps leave viewModel.lists untouched until
        // they are reported back.
        adapter.models = ArrayList(viewModel.lists)
        // Reported as an insert of every row at index 0, which matches the display only if the
        // adapter showed no rows before.
        adapter.notifyItemRangeInserted(0, viewModel.lists.size)
    }

    fun removeItem(
        holder: MediaListViewHolder,
        position: Int,
    ) {
        // Neighbour whose shape has to change once this item is gone
        var swipingHolder = null as MediaListViewHolder?

        if (position == 0) {
            // Removing the first row reshapes the row at position 1 and removing the last reshapes
            // the row above it; a middle row leaves the holder null, so nothing animates.
            swipingHolder = binding.recyclerView.findViewHolderForLayoutPosition(1) as MediaListViewHolder?
        } else if (position == adapter.models.size - 1) {
            swipingHolder = binding.recyclerView.findViewHolderForLayoutPosition(holder.layoutPosition - 1) as MediaListViewHolder?
        }

        // Shape code for CardShapeAnimator: -2 when only two rows exist, otherwise -1 for the
        // first row, 1 for the last and 0 in between. With 5 rows, removing position 4 gives 1.
        val swipeDown =
            when (adapter.models.size) {
                2 -> -2
                else ->
                    when (position) {
                        0 -> -1
                        adapter.models.size - 1 -> 1
                        else -> 0
                    }
            }

        swipingHolder?.let {
            val animator = ValueAnimator.ofFloat(0f)
            animator.apply {
                duration = 500L
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener(CardShapeAnimator(swipeDown, it, adapter))
                start()
            }
        }

        // Removes the item by layout position from a copy, then gives the adapter a new copy
        // before notifying, so its item count already matches the removal.
        viewModel.lists = viewModel.lists.toMutableList().apply { removeAt(holder.layoutPosition) }
        adapter.models = ArrayList(viewModel.lists)
        adapter.notifyItemRemoved(holder.layoutPosition)
    }

    /**
     * Shows the progress indicator and disables the RecyclerView; unlockUi reverses both.
     */
    fun lockUi() {
        binding.run {
            progressIndicator.show()
            recyclerView.isEnabled = false
        }
    }

    fun unlockUi() {
        binding.run {
            progressIndicator.hide()
            recyclerView.isEnabled = true
        }
    }

    fun makeNewList() {
        lifecycleScope.launch {
            // Waits for the new row to be laid out, then focuses its text field
            delay(200L)
            // Relies on the new list already being the last entry of viewModel.lists; if that row
            // isn't laid out yet, Keyboard.show receives null.
            val holder =
                binding.recyclerView
                    .findViewHolderForLayoutPosition(
                        viewModel.lists.size - 1,
                    ) as MediaListViewHolder?
            Keyboard.show(this@ListEditorActivity, holder?.binding?.tvNameEditable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge drawing is set before super.onCreate, and the list's insets are then
        // applied by InsetsUtility.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityCustomListEditorBinding.inflate(layoutInflater)
        binding.fab.visibility = View.INVISIBLE

        setContentView(binding.root)

        // Offsets of 88 dp and 16 dp are converted to pixels, and inset changes are passed to
        // ListEditorCallback with index 0.
        InsetsUtility.applyAndSyncWithIme(
            view = binding.recyclerView,
            startOffset = Helper.dpToPx(88),
            endOffset = Helper.dpToPx(16),
            onInsetsChanged = ListEditorCallback(this, 0)::invoke,
        )

        // The save button is hidden whenever the launching intent carries a Username string extra.
        val isCahTitle = intent.extras?.getString("Username") != null

        if (isCahTitle) {
            binding.saveButton.visibility = View.GONE
        }

        binding.toolbar.setNavigationOnClickListener(ActionClickListener(13, this))

        binding.coordinatorLayout.setupLayoutTransition()

        binding.recyclerView.run {
            adapter = this@ListEditorActivity.adapter
            setHasFixedSize(true)
            val swipeToRemoveCallback =
                ItemDragCallback(
                    this@ListEditorActivity.adapter,
                    binding.recyclerView,
                )
            // The same helper is given to the adapter's editorListener and is attached to the
            // RecyclerView only after all adapter callbacks are set.
            val itemTouchHelper = ItemTouchHelper(swipeToRemoveCallback)
            this@ListEditorActivity.adapter.let {
                it.editorListener =
                    LambdaDispatcher(
                        14,
                        itemTouchHelper,
                    )
                it.listEditorCallback = DispatchingFunction1(this@ListEditorActivity, 1)
                it.dragHelper = ListEditorCallback(this@ListEditorActivity, 1)
                it.itemActionListener = DispatchLambda(1, this@ListEditorActivity)
            }
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        }

        binding.saveButton.setOnClickListener(ListEditorClickListener(this, 0))

        binding.fab.setOnClickListener(ListEditorClickListener(this, 1))
        // The query starts before observers attach; LiveData still delivers its latest value to
        // each observer once the activity is started.
        viewModel.queryLists()
        viewModel.queryLiveData
            .observe(this, Observer(DispatchingFunction1(this, 2)::invoke))
        viewModel.mutationLiveData.observe(this, Observer(DispatchingFunction1(this, 0)::invoke))
    }
}
