/*
 * Provides a bottom sheet where a thread's categories are picked through chips, with a media
 * search list below them. The selected categories live in the activity-scoped
 * ThreadEditorViewModel, so they are shared with the editor activity. Every chip toggle writes to
 * that list and then calls updateChipStates, which recomputes which chips may be tapped. Media
 * picked earlier appear as closable chips. Typing in the search field triggers a delayed media
 * search, whose results come back through an observed LiveData.
 */
package moe.galraria.aluminium.features.forum.ui.threadeditor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.forum.callbacks.MediaSearchCallback
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.databinding.ChipInputSecondaryBinding
import moe.galraria.aluminium.databinding.SheetThreadCategoriesBinding
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.setupLayoutTransition
import moe.galraria.aluminium.features.settings.core.createDecorator
import moe.galraria.aluminium.ui.common.sheetsnew.NestedScrollViewSheetFragment
import moe.galraria.sheets.components.SheetHeaderLarge

class ThreadCategoriesSheet : NestedScrollViewSheetFragment() {

    override val fullHeight = true

    lateinit var section: Section
    private lateinit var adapter: GroupieAdapter

    val viewModel by activityViewModels<ThreadEditorViewModel>()
    private val categories = listOf(
        Category.General,
        Category.SiteFeedback,
        Category.BugReports,
        Category.Apps,
        Category.Misc,
    )
    /**
     * Lazy because requireContext only works once the fragment is attached, not while it is being
     * constructed.
     */
    private val decorator by lazy {
        requireContext().createDecorator()
    }

    lateinit var ui: SheetThreadCategoriesBinding
    private val extraChips = mutableListOf<Chip>()

    /**
     * Tapping the header button dismisses the sheet; the button is enabled explicitly so it is
     * usable at once.
     */
    override fun createHeader(): FrameLayout {
        return SheetHeaderLarge(
            context = requireContext(),
            title = "Add categories",
            subtitle = "Done",
            onClick = { dismiss() }
        ).root.apply {
            findViewById<View>(R.id.button).isEnabled = true
        }
    }

    /**
     * Builds a fresh map on every call, so it must only run after ui has been bound in
     * onViewCreated.
     */
    private fun buildChipMap() = mapOf(
        Category.General to ui.chipGeneral,
        Category.Anime to ui.chipAnime,
        Category.Manga to ui.chipManga,
        Category.ReleaseDiscussion to ui.chipReleaseDiscussion,
        Category.News to ui.chipNews,
        Category.Music to ui.chipMusic,
        Category.Gaming to ui.chipGaming,
        Category.VisualNovels to ui.chipVisualNovels,
        Category.LightNovels to ui.chipLightNovels,
        Category.ForumGames to ui.chipForumGames,
        Category.Recommendations to ui.chipRecommendations,
        Category.SiteFeedback to ui.chipSiteFeedback,
        Category.BugReports to ui.chipBugReports,
        Category.Apps to ui.chipApps,
        Category.Misc to ui.chipMisc,
    )

    /**
     * Chips in the categories list can only be chosen on their own, and up to three of the others
     * may be combined. Picking General locks every unchecked chip. Picking Anime leaves size 1
     * with no exclusive choice, so the else branch enables the other non-exclusive chips and
     * disables the five exclusive ones. Once three are picked, every unchecked chip is locked.
     */
    fun updateChipStates() {
        // Once one of the exclusive categories is picked, every other unchecked chip is locked
        if (viewModel.categories.isNotEmpty() &&
            viewModel.categories.any { it in categories }
        ) {
            buildChipMap()
                .filterValues { !it.isChecked }
                .forEach { it.value.isEnabled = false }
        } else if (viewModel.categories.size >= 3) {
            buildChipMap()
                .filterValues { !it.isChecked }
                .forEach { it.value.isEnabled = false }
        } else {
            buildChipMap()
                .filterKeys { it !in categories }
                .forEach { it.value.isEnabled = true }

            buildChipMap()
                .filterKeys { it in categories }
                .forEach { it.value.isEnabled = false }
        }

        // With nothing selected, the else branch has just disabled the exclusive chips, so this
        // re-enables all of them and any category can start the selection.
        if (viewModel.categories.size == 0) buildChipMap().values.forEach { it.isEnabled = true }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val v = layoutInflater.inflate(R.layout.sheet_thread_categories, null, false)
        ui = SheetThreadCategoriesBinding.bind(v)
        setContentView(ui.root)

        // Pads the bottom by the system bar inset so the last chips stay clear of the navigation
        // bar in the edgeless theme.
        ViewCompat.setOnApplyWindowInsetsListener(ui.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        ui.labelThreadCategories.labelText.text = "Thread categories"
        ui.labelMediaCategories.labelText.text = "Anime & Manga categories"

        // The checked state is set before the listener is attached, so restoring the selection
        // does not fire the listener and add the same category to the list twice.
        buildChipMap().forEach { (category, chip) ->
            chip.isChecked = category in viewModel.categories
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) viewModel.categories.add(category)
                else viewModel.categories.remove(category)
                updateChipStates()
            }
        }

        listOf(
            ui.chipGroup1,
            ui.chipGroup2,
            ui.chipGroup3,
            ui.chipGroupMedia,
        ).forEach {
            it.setupLayoutTransition(200)
        }

        ui.root.setupLayoutTransition(200)

        // Runs once after the restored selection is applied, because the listeners only fire on
        // later toggles.
        updateChipStates()

        // Two hidden spare chips kept aside for later use
        List(2) {
            ChipInputSecondaryBinding.inflate(layoutInflater)
                .chip.also { it.isVisible = false }
                .also { extraChips.add(it) }
        }

        // Each selected media item gets a closable chip. Closing it removes the chip, replaces the
        // list with a copy lacking that item, and asks the host activity to redraw its chips. The
        // cast requires the host to be a ThreadEditorActivity.
        viewModel.selectedCategories.forEach { media ->
            val chip = ChipInputSecondaryBinding.inflate(layoutInflater).chip
            chip.setOnCloseIconClickListener {
                ui.chipGroupMedia.removeView(it)
                viewModel.selectedCategories = viewModel.selectedCategories - media
                (requireActivity() as ThreadEditorActivity).updateChips()
            }
            chip.text = requireContext().buildCategoryText(media)
            ui.chipGroupMedia.addChildView(chip)
        }

        extraChips.forEach {
            // Closing one of these chips only hides it; it is not removed from its parent or from
            // extraChips.
            it.setOnCloseIconClickListener { closed -> closed.isVisible = false }
        }

        adapter = GroupieAdapter()
        section = Section()
        adapter.add(section)
        ui.recyclerViewMedia.adapter = adapter
        ui.recyclerViewMedia.addItemDecoration(decorator)

        var searchQuery = ""
        var searchJob: Job? = null
        ui.search.searchField.addTextChangedListener(object : TextWatcher {

            // Every edit cancels the pending search and starts a new 800 ms wait, so only text
            // that stays unchanged for 800 ms is searched. A null editable is treated as an empty
            // query.
            override fun afterTextChanged(editable: Editable?) {
                searchQuery = (editable ?: "").toString()

                // Debounce: restart the pending search on every change
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    delay(800)

                    viewModel.searchMedia(searchQuery)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Uses viewLifecycleOwner so results stop arriving once the sheet's view is destroyed.
        viewModel.mediaResults.observe(viewLifecycleOwner) {
            MediaSearchCallback(this, 0).invoke(it)
        }
    }

    override fun getTheme() = R.style.ThemeOverlay_Aluminium_BottomSheetDialogEdgeless
}
