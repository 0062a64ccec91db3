/*
 * Edits or creates a forum thread: the title field and the Markwon-highlighted markdown body write
 * straight into ThreadEditorViewModel, which holds all editor state and performs the save. Text
 * edits call updateButtons and most chip changes call updateChips, which re-read the view model to
 * redraw the category chips and enable the preview and post buttons. Pressing post shows a
 * progress bar and calls saveThread, and the saveResult observer hides it and reports the outcome
 * in a dialog. Back navigation goes through one callback that asks before discarding when the view
 * model reports changes.
 */
package moe.galraria.aluminium.features.forum.ui.threadeditor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.get
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import io.noties.markwon.Markwon
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.editor.MarkwonEditorTextWatcher
import app.forum.callbacks.ThreadEditorCallback
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.databinding.ActivityThreadEditorBinding
import moe.galraria.aluminium.databinding.ChipInputSecondaryBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.getChildOrNull
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.setupLayoutTransition
import moe.galraria.aluminium.featuresexp.posteditor.common.EditorToolbar
import moe.galraria.aluminium.type.MediaFormat
import java.util.TreeSet

@AndroidEntryPoint
class ThreadEditorActivity : Hilt_ThreadEditorActivity() {
    companion object {
        /**
         * Holds only empty category extras, a sorted set and a HashSet, and none of the ID, Title,
         * Body or Initial extras that createIntent adds.
         */
        fun newIntentBlueprint() = IntentBlueprint<ThreadEditorActivity>(
            ThreadEditorActivity::class.java,
            "Categories" to sortedSetOf<Category>(),
            "mCategories" to HashSet<Triple<Int, String, MediaFormat?>>(),
        )

        /**
         * Opens thread id for editing. initial holds the values it opened with, so unchanged
         * fields count as no changes.
         */
        fun createIntent(
            id: Int,
            title: String,
            body: String,
            categories: Set<Category>,
            mediaCategories: Set<Triple<Int, String, MediaFormat?>>,
            initial: ThreadDiff,
        ) = IntentBlueprint<ThreadEditorActivity>(
            ThreadEditorActivity::class.java,
            "ID" to id,
            "Title" to title,
            "Body" to body,
            "Categories" to TreeSet(categories),
            "mCategories" to HashSet(mediaCategories),
            "Initial" to initial,
        )
    }

    /**
     * Obtained through viewModels(), so the view model and the title and body it holds outlive
     * configuration changes and are written back into the fields in onCreate.
     */
    val viewModel by viewModels<ThreadEditorViewModel>()

    /**
     * Created on first use with this activity as context; markwonEditor below reads it, so both
     * are built when onCreate attaches the text watcher.
     */
    val editorHelper = lazy { Markwon.create(this) }
    private val markwonEditor = lazy {
        MarkwonEditor.create(editorHelper.value)
    }

    /**
     * Enabled from the start and registered in onCreate, so it handles both system back and the
     * toolbar navigation button.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.hasChanges().not()) {
                // Disabling first lets the re-dispatched back press reach the default handling,
                // which finishes the activity; while still enabled, the dispatch would come back
                // into this callback.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            } else {
                // Discard calls finish() directly instead of dispatching back, so the dialog does
                // not show again.
                MaterialAlertDialogBuilder(this@ThreadEditorActivity)
                    .setMessage("Discard changes?")
                    .setPositiveButton("Discard") { _, _ -> finish() }
                    .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }

    /**
     * Assigned in onCreate; updateChips and updateButtons read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityThreadEditorBinding

    /**
     * The object from ThreadEditorCallback(this, 3) is cast with as, so any other type throws
     * ClassCastException when onCreate first reads this value.
     */
    private val editorToolbar = lazy {
        ThreadEditorCallback(this, 3).invoke() as EditorToolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Draws edge to edge, so system bar space is handled by the insets listener and the editor
        // toolbar's insetter below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        // Tying the callback to this activity's lifecycle removes it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding = ActivityThreadEditorBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // Pads the scroll view by the bottom system bar height, so a 48 px navigation bar gives 48
        // px of bottom padding, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.scrollView.updatePadding(bottom = bars.bottom)
            insets
        }

        // Draws chips from the view model's current sets before any listener exists, so categories
        // already present show at once.
        updateChips()

        // Only the label depends on the reason; both cases use the same saveThread call.
        binding.buttonPost.text =
            when (viewModel.reason) {
                ThreadReason.Create -> "Post"
                ThreadReason.Update -> "Save"
            }

        // Re-runs Markwon highlighting on the body as it is typed.
        binding.editor.addTextChangedListener(
            MarkwonEditorTextWatcher.withProcess(markwonEditor.value)
        )

        binding.coordinator.addChildView(editorToolbar.value)
        // Margins follow navigation bar and keyboard insets, which keeps the toolbar above the
        // on-screen keyboard.
        editorToolbar.value.apply {
            applyInsetter {
                type(navigationBars = true, ime = true) { margin() }
            }
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Set before its listener is attached, so filling the title does not call back into the
        // view model.
        binding.fieldThreadTitle.setText(viewModel.title)
        binding.fieldThreadTitle.doAfterTextChanged {
            viewModel.title = it?.toString() ?: ""
            updateButtons()
        }

        // Attached before setText below, so loading the body fires it once, writing the same body
        // back and running updateButtons.
        binding.editor.doAfterTextChanged {
            viewModel.body = it?.toString() ?: ""
            updateButtons()
        }

        binding.editor.setText(viewModel.body)
        // Puts the cursor after the last character of the loaded body.
        binding.editor.setSelection(viewModel.body.length)

        // The parent and its parent are ViewParent, hence the safe cast; each ViewGroup gets a
        // layout transition so chips showing, hiding and being removed animate through the
        // enclosing layouts.
        listOf(
            binding.scrollView,
            binding.column,
            binding.chipGroupCategories,
            binding.chipGroupCategories.parent,
            binding.chipGroupCategories.parent.parent,
        ).forEach { viewGroup ->
            (viewGroup as? ViewGroup)?.setupLayoutTransition()
        }

        // These three chips show the first three entries of viewModel.categories, and updateChips
        // stores each one's category in its tag.
        listOf(binding.chipCategory1, binding.chipCategory2, binding.chipCategory3).forEach { chip ->
            chip.setOnCloseIconClickListener {
                // Removes the category kept in the tag, then redraws so the remaining categories
                // move up into the freed chips.
                viewModel.categories.remove(chip.tag as? Category)

                updateChips()
            }
        }

        binding.chipAddCategory.setOnClickListener {
            // The dialog rows come from the same values() array, so which indexes straight back to
            // the chosen category.
            val allCategories = Category.values()
            MaterialAlertDialogBuilder(this)
                .setItems(allCategories.map { getString(it.titleRes) }.toTypedArray()) { _, which ->
                    val category = allCategories[which]
                    // Picking a category already present changes nothing, though the chips are
                    // still redrawn.
                    if (category !in viewModel.categories) {
                        viewModel.categories.add(category)
                    }

                    updateChips()
                }
                .show()
        }

        binding.buttonPreview.setOnClickListener {
            // Checked hides the editor scroll view; unchecking shows it again.
            if (binding.buttonPreview.isChecked) {
                binding.scrollView.visibility = View.GONE
            } else {
                binding.scrollView.visibility = View.VISIBLE
            }
        }

        binding.buttonPost.setOnClickListener {
            // The bar stays up until saveResult delivers a result other than Loading.
            binding.progressLinear.show()

            viewModel.saveThread()
        }

        updateButtons()

        // Observing with this activity as owner delivers results only while it is started.
        viewModel.saveResult.observe(this) { result ->
            // The loading state only keeps the progress bar up.
            if (result is Response.Loading) return@observe
            binding.progressLinear.hide()
            // Any result that is neither Loading nor Success counts as a failure.
            val success = result is Response.Success

            MaterialAlertDialogBuilder(this)
                .apply {
                    // On failure the error's message is shown.
                    if (success) {
                        // Wording follows the reason: Create gives "Thread posted successfully"
                        // and Update gives "Thread edited successfully".
                        setMessage("Thread ${if (viewModel.reason == ThreadReason.Create) "posted" else "edited"} successfully")
                    } else {
                        setMessage(result.exception?.message ?: "The thread could not be saved")
                    }
                }
                .apply {
                    if (success) {
                        // OK leaves through the back dispatcher, so it passes through
                        // backPressedCallback and its change check.
                        setPositiveButton(android.R.string.ok) { _, _ -> onBackPressedDispatcher.onBackPressed() }
                    }
                    // Dismiss is offered on both outcomes and leaves the editor open.
                    setNegativeButton("Dismiss") { dialog, _ -> dialog.dismiss() }
                }
                .show()
        }
    }

    /**
     * Child positions 0 to 2 of chipGroupCategories are the fixed chips for viewModel.categories,
     * and positions 3 and 4 hold inflated chips for viewModel.selectedCategories, so at most three
     * categories and two selected entries are shown. With two categories, the chip at index 2 is
     * hidden; with one selected entry, any chip at index 4 is removed.
     */
    fun updateChips() {
        repeat(3) { chipIndex ->
            (viewModel.categories.elementAtOrNull(chipIndex))
                .let { category ->
                    if (category == null) {
                        // Hidden rather than removed, so the fixed chips keep positions 0 to 2,
                        // which the lookups at indexes 3 and 4 rely on.
                        binding.chipGroupCategories[chipIndex].visibility = View.GONE
                    } else {
                        (binding.chipGroupCategories[chipIndex] as Chip).apply {
                            tag = category
                            visibility = View.VISIBLE
                            text = getString(category.titleRes)
                        }
                    }
                }
        }

        repeat(2) { chipIndex ->
            val index = chipIndex + 3
            (viewModel.selectedCategories.elementAtOrNull(chipIndex))
                .let { category ->
                    if (category == null) {
                        // remove the chip at this position, if any
                        binding.chipGroupCategories.getChildOrNull(index)?.let { view ->
                            binding.chipGroupCategories.removeView(view)
                        }
                    } else {
                        // Reuses the chip already at this index and only updates its text;
                        // otherwise it inflates a new chip and appends it.
                        val view = binding.chipGroupCategories.getChildOrNull(index)
                        if (view == null) {
                            binding.chipGroupCategories.addChildView(
                                ChipInputSecondaryBinding.inflate(layoutInflater).root.apply {
                                    // position is computed at close time from the chip's current
                                    // index, so a chip at child index 4 gives position 1 and drops
                                    // the second selected entry.
                                    setOnCloseIconClickListener { closed ->
                                        val position = binding.chipGroupCategories.indexOfChild(closed) - 3
                                        binding.chipGroupCategories.removeView(closed)
                                        viewModel.selectedCategories =
                                            viewModel.selectedCategories.filterIndexed { i, _ -> i != position }
                                                .toSet()
                                    }
                                    text = buildCategoryText(category)
                                }
                            )
                        } else {
                            (view as Chip).text = buildCategoryText(category)
                        }
                    }
                }
        }

        // Hides the group only when both sets are empty: 0 selected plus 0 categories gives GONE.
        binding.chipGroupCategories.visibility =
            if ((viewModel.selectedCategories.size + viewModel.categories.size) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Preview needs a non-blank body; post needs a non-blank body and, when nothing is selected,
     * also a non-blank title, so body "hi" with a blank title and nothing selected leaves post
     * disabled.
     */
    fun updateButtons() {
        binding.buttonPreview.isEnabled = viewModel.body.isBlank().not()
        binding.buttonPost.isEnabled =
            if (viewModel.selectedCategories.isNotEmpty()) {
                viewModel.body.isBlank().not()
            } else {
                viewModel.body.isBlank().not() && viewModel.title.isBlank().not()
            }
    }
}
