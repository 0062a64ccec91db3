/*
 * Drives the year part of the media list filter sheet and keeps its state in the shared
 * MediaList4ViewModel through yearRange, so the year chips are rebuilt from that state each time
 * the view is created. createChip attaches FilterChipClickListener for taps and close taps.
 * selectChip and onChipClosed tell the start bound from the end by the chip's index in chipHolder,
 * then either open a dialog or rearrange the chips. A single year is entered through
 * showFilterSelection and a range through showFilterEditor, whose Ref.ObjectRef holders let text
 * watchers, keyboard actions and buttons share the typed years. dispatchSortedRange puts a
 * finished pair in order.
 */
package moe.galraria.aluminium.v1.features.medialist.ui.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.get
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import app.filter.dialog.DismissAfterApplyCallback
import app.filter.dialog.FilterChipClickListener
import app.filter.dialog.FilterDialogClickListener
import app.filter.dialog.FilterSheetLambda
import app.filter.dialog.YearRangeCallback
import app.sheet.ActionClickListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.extensions.setOnEditorAction
import moe.galraria.aluminium.features.medialistbrowser.ui.applyStyle
import moe.galraria.aluminium.ui.common.sheetsnew.NestedScrollViewSheetFragment
import moe.galraria.aluminium.v1.features.medialist.domain.YearRange
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4ViewModel
import moe.galraria.sheets.components.SheetHeaderLarge
import unnamed.setPaddings

/**
 * Filter sheet of the media list: format, status, country and genre chips drawn by Compose, then
 * a row for the year. The year row holds the start chip at index 0, the select chip, the arrow
 * icon and the end chip at index 3, and the handlers read a chip's bound from its position.
 */
class FilterMediaListSheet4Fragment : NestedScrollViewSheetFragment() {

    /**
     * Shared with MediaList4Activity through activityViewModels, so a filter set here changes that
     * screen's list directly.
     */
    val viewModel: MediaList4ViewModel by activityViewModels()

    /**
     * These views must be set by the time onViewCreated reaches selectChip, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var chipHolder: LinearLayout
    lateinit var selectChip: Chip
    lateinit var iconFunny: ImageView
    lateinit var genreChipGroup: ChipGroup

    /**
     * The year filter, kept in the view model so it survives the sheet.
     */
    var yearRange: YearRange?
        get() = viewModel.readOnlyUiState.value.filters.yearRange
        set(value) = viewModel.filterByYearRange(value)

    override val fullHeight = true

    override fun getTheme(): Int = R.style.ThemeOverlay_Aluminium_BottomSheetDialogEdgeless

    override fun createHeader(): FrameLayout = SheetHeaderLarge(requireContext(), "Filters").root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content is set first because the listener and the chip rebuilding below expect the
        // year row's views to exist.
        setContentView(FilterSheetLambda(this, 1).invoke() as View)
        selectChip.setOnClickListener(ActionClickListener(22, this))

        // Rebuilds the year chips from a range kept in the view model, e.g. when the sheet is
        // opened again.
        val range = yearRange
        // Example: a stored 2010–2015 range gives chipHolder the 2010 chip at index 0, the hidden
        // select chip, the arrow, and the 2015 chip at index 3. A stored single year 2010 gives
        // only the start chip and a select chip asking for the end of a range.
        if (range != null) {
            showRangeChips()
            if (range.range != null) {
                showEndChip()
                (chipHolder[3] as Chip).text = range.range.toString()
            }
        }
    }

    @Composable
    fun ComposeChipList(chipRowBuilder: (LazyListScope) -> Unit) {
        // The fixed 64 dp height keeps every chip row the same size, with 16 dp side padding and 8
        // dp between chips.
        LazyRow(
            modifier = Modifier.height(64.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            chipRowBuilder(this)
        }
    }

    /**
     * The year filter currently set, or null.
     */
    fun selectedFilter(): YearRange? = yearRange

    /**
     * Asks for one year and hands it to [callback].
     */
    fun showFilterSelection(callback: (Any?) -> Any?) {
        // The typed year lives in an ObjectRef so the text watcher, the keyboard's done action and
        // the Done button all read and write the same value.
        val yearRef = Ref.ObjectRef<Any?>().apply { element = yearRange?.single }
        // Declared lateinit because the field's listener refers to the dialog before it is built;
        // that listener fires only on later edits, after dialog has been assigned.
        lateinit var dialog: AlertDialog
        val field = yearField("Year", yearRef.element as Int?) { year ->
            yearRef.element = year
            // Done is enabled only while the field parses as a number; an empty field gives null
            // and disables it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = year != null
        }
        // Pressing the keyboard's done action with no valid year does nothing and leaves the
        // dialog open.
        field.editText!!.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
            (yearRef.element as Int?)?.let { year ->
                dialog.dismiss()
                callback(year)
            }
        }
        val layout = FrameLayout(requireContext()).apply {
            setPaddings(with(Helper) { 16.dpToPx }, with(Helper) { 20.dpToPx }, with(Helper) { 16.dpToPx })
            addChildView(field)
        }
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Enter year")
            .setPositiveButton("Done") { _, _ -> (yearRef.element as Int?)?.let { callback(it) } }
            .setNegativeButton("Cancel") { d, _ -> d.dismiss() }
            .setView(layout)
            .create()
        dialog.show()
        // The dialog's buttons exist only after show(), so the initial state is set here: enabled
        // only when a year was already stored.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = yearRef.element != null
        field.editText!!.requestFocus()
    }

    /**
     * Asks for a range of years and hands the sorted pair to [callback]. [focus] 1 puts the
     * cursor in "From", 2 in "To".
     */
    fun showFilterEditor(focus: Int, callback: (Any?) -> Any?) {
        // Prefilled from the stored filter: From gets single and To gets range, and either may be
        // null.
        val fromRef = Ref.ObjectRef<Any?>().apply { element = yearRange?.single }
        val toRef = Ref.ObjectRef<Any?>().apply { element = yearRange?.range }
        val dialogRef = Ref.ObjectRef<Any?>()
        @Suppress("UNCHECKED_CAST")
        val onRange = callback as Function1<Any?, Any?>
        // Reads the dialog through dialogRef, which stays null until it is assigned below; calls
        // made before then leave the button alone.
        val updateButton = {
            (dialogRef.element as AlertDialog?)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled =
                fromRef.element != null && toRef.element != null
        }
        val from = yearField("From", fromRef.element as Int?) { fromRef.element = it; updateButton() }
        val to = yearField("To", toRef.element as Int?) { toRef.element = it; updateButton() }
        // Built before the dialog exists, so it holds dialogRef rather than the dialog itself.
        val applyOnDone = DismissAfterApplyCallback(dialogRef, fromRef, toRef, onRange, 0)
        // To is the last field, so its keyboard shows a done action in place of the next action
        // set in yearField.
        to.editText!!.imeOptions = EditorInfo.IME_ACTION_DONE
        to.editText!!.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
            // The done action is ignored while either year is missing; for example, From 2012 with
            // an empty To does nothing.
            if (fromRef.element != null && toRef.element != null) applyOnDone(it)
        }
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            setPaddings(with(Helper) { 16.dpToPx }, with(Helper) { 20.dpToPx }, with(Helper) { 16.dpToPx })
            // Zero width with weight 1 gives From and To equal halves on either side of the 8 dp
            // space.
            addChildView(from.apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) })
            addChildView(Space(context).apply {
                layoutParams = LinearLayout.LayoutParams(with(Helper) { 8.dpToPx }.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            })
            addChildView(to.apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) })
        }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Enter range")
            .setPositiveButton("Done", FilterDialogClickListener(fromRef, toRef, onRange, 0))
            .setNegativeButton("Cancel") { d, _ -> d.dismiss() }
            .setView(layout)
            .create()
        // Assigned before show() so that updateButton and the done handler can reach the dialog.
        dialogRef.element = dialog
        dialog.show()
        // Runs after show() because getButton returns null before the dialog is shown.
        updateButton()
        (if (focus == 1) from else to).editText!!.requestFocus()
    }

    /**
     * A start or end chip was tapped: it opens the dialog for its bound.
     */
    fun selectChip(chip: Chip) {
        val range = yearRange ?: return
        // Index 0 is the start chip; any other year chip that reaches this method is the end chip.
        val isStartBound = chipHolder.indexOfChild(chip) == 0
        // A start chip with no end edits just that one year; for example, changing 2010 to 2012
        // stores YearRange(2012, null) and relabels the chip.
        if (isStartBound && range.range == null) {
            showFilterSelection { year ->
                yearRange = YearRange(year as Int, null)
                chip.text = year.toString()
            }
        } else {
            showFilterEditor(if (isStartBound) 1 else 2, YearRangeCallback(this, 0))
        }
    }

    /**
     * Removes a year chip: the only bound clears the filter, the start of a range leaves its end
     * as the only bound, and the end of a range leaves its start.
     */
    fun onChipClosed(chip: Chip) {
        val range = yearRange ?: return
        val isStartBound = chipHolder.indexOfChild(chip) == 0
        when {
            // With only one bound, the row returns to the select chip alone, relabelled to ask for
            // a date.
            isStartBound && range.range == null -> {
                chipHolder.removeView(chip)
                iconFunny.visibility = View.GONE
                selectChip.text = getString(R.string.MediaListBrowser_label_SelectDate)
                yearRange = null
            }
            isStartBound -> {
                // The end chip stays and moves to the front as the new start.
                chipHolder.removeView(chip)
                // Once the start chip is removed, the end chip is the last child. Moving it to
                // index 0 lets the index check in selectChip and onChipClosed treat it as the
                // start. For example, 2010–2015 losing 2010 becomes 2015 alone.
                val end = chipHolder[chipHolder.childCount - 1]
                chipHolder.removeView(end)
                chipHolder.addView(end, 0)
                iconFunny.visibility = View.GONE
                // The select chip returns so that an end year can be chosen again.
                selectChip.visibility = View.VISIBLE
                yearRange = YearRange(range.range!!, null)
            }
            else -> {
                chipHolder.removeView(chip)
                iconFunny.visibility = View.GONE
                selectChip.visibility = View.VISIBLE
                // Closing the end chip keeps the start year; for example, 2010–2015 becomes 2010
                // alone.
                yearRange = YearRange(range.single, null)
            }
        }
    }

    /**
     * Puts the start chip in front of the select chip, which now asks for the end of a range.
     */
    fun showRangeChips() {
        // Requires yearRange to be set; with no filter, the !! throws NullPointerException.
        selectChip.text = getString(R.string.MediaListBrowser_label_SelectDateRange)
        chipHolder.addView(createChip(yearRange!!.single), 0)
    }

    /**
     * Hides the select chip and adds the end chip after the arrow.
     */
    fun showEndChip() {
        // Requires both bounds to be set and must follow showRangeChips; otherwise the new end
        // chip does not land at index 3.
        selectChip.visibility = View.GONE
        iconFunny.visibility = View.VISIBLE
        chipHolder.addView(createChip(yearRange!!.range!!))
    }

    /**
     * Each chip gets two listeners of the same class, told apart by the last argument.
     */
    private fun createChip(year: Int): Chip = Chip(requireContext(), null).apply {
        text = year.toString()
        applyStyle()
        setOnClickListener(FilterChipClickListener(this@FilterMediaListSheet4Fragment, this, 0))
        setOnCloseIconClickListener(FilterChipClickListener(this@FilterMediaListSheet4Fragment, this, 1))
    }

    /**
     * Builds one numeric year input limited to 4 digits; every edit reports the parsed number, or
     * null when the field is empty.
     */
    private fun yearField(hint: String, year: Int?, onChange: (Int?) -> Unit): TextInputLayout =
        TextInputLayout(requireContext(), null).apply {
            this.hint = hint
            addChildView(TextInputEditText(context, null).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                imeOptions = EditorInfo.IME_ACTION_NEXT
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(4))
                // The text is set before the watcher is attached, so the initial value does not
                // trigger onChange.
                setText(year?.toString() ?: "")
                doAfterTextChanged { onChange(it.toString().toIntOrNull()) }
            })
        }

    companion object {
        /**
         * Hands the two years to [callback] smaller first, once both are set.
         */
        fun dispatchSortedRange(
            fromRef: Ref.ObjectRef<Any?>,
            toRef: Ref.ObjectRef<Any?>,
            callback: Function1<Any?, Any?>
        ) {
            // Nothing is sent unless both years are present; for example, From 2015 and To 2010
            // produce the pair (2010, 2015).
            val from = fromRef.element as Int? ?: return
            val to = toRef.element as Int? ?: return
            callback(Pair(minOf(from, to), maxOf(from, to)))
        }
    }
}
