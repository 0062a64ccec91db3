/*
 * Shows a bottom sheet of media list filters and keeps its year filter in step with yearRange in
 * the activity-scoped view model. In onViewCreated the sheet body is built from contentHolder
 * before any year chip code runs, because that code reads the lateinit row, select chip and icon
 * fields. Taps on the select chip or a year chip open a one-year dialog or a From/To dialog. Each
 * dialog result goes through applyDateRange, which stores yearRange and updates the host
 * activity's Year filter label, and then viewModel.applyFilters() is called. The row moves between
 * no bound, one start chip, and start plus end chips, and each handler works out which bound a
 * chip holds from its position.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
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
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.util.Keyboard
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.extensions.setOnEditorAction
import moe.galraria.aluminium.features.medialistbrowser.ui.Filter
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList3ViewModel
import moe.galraria.aluminium.ui.common.sheetsnew.NestedScrollViewSheetFragment
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.getDrawable
import moe.galraria.convenience.resolveColor
import moe.galraria.sheets.components.SheetHeaderLarge
import unnamed.setPaddings
import filter.chips.FilterSheetBuilder

/**
 * Filter sheet: format, status, country, genre and year rows. The year chip row holds the start
 * chip at index 0, then the arrow icon and the select chip, then the
 * end chip last, and the handlers below read a chip's bound from its position.
 */
class FilterMediaListSheetFragment : NestedScrollViewSheetFragment() {

    /**
     * Handlers treat index 0 as the start chip and the last child as the end chip and cast both to
     * Chip, so any extra view placed at either end changes how clicks and closes are read.
     */
    lateinit var chipHolder: LinearLayout
    /**
     * Stays in the row in every state: its text switches between the single-date and date-range
     * labels, and it is hidden once both bounds are set.
     */
    lateinit var selectChip: Chip
    /**
     * Made visible when a start chip is shown and hidden again when the last bound is closed.
     */
    lateinit var iconFunny: ImageView

    init {
        // Genre names; the list is not used
        listOf(
            "Action", "Adventure", "Comedy", "Drama", "Ecchi", "Fantasy", "Horror", "Hentai",
            "Mahou Shoujo", "Mecha", "Music", "Mystery", "Psychological", "Sci-Fi", "Slice of Life", "Sports",
            "Supernatural", "Thriller"
        )
    }

    /**
     * Scoped to the activity, so yearRange outlives this sheet and onViewCreated can rebuild the
     * chips from it when the sheet opens again.
     */
    val viewModel: MediaList3ViewModel by activityViewModels()

    /**
     * Built only when invoked, so requireContext() runs in onViewCreated and not at construction,
     * when no context exists. The whole sheet (format, status, country, genre and year rows) comes
     * from FilterSheetBuilder kind 2, which assigns chipHolder, selectChip and iconFunny, so they
     * stay uninitialised until this runs.
     */
    private val contentHolder: () -> View = { FilterSheetBuilder(this, 2)() as View }

    override val fullHeight: Boolean = true

    override fun createHeader(): FrameLayout {
        return SheetHeaderLarge(requireContext(), "Filters").root
    }

    /**
     * Fixed 64 dp lazy row with 16 dp side padding and 8 dp gaps; callers supply the items through
     * the LazyListScope lambda.
     */
    @Composable
    fun ChipRowContent(content: LazyListScope.() -> Unit) {
        LazyRow(
            modifier = Modifier.height(64.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }

    /**
     * Moves the row into the one-bound state: selectChip is re-added with the range label and the
     * start chip, built from yearRange.first, goes in at index 0. yearRange.first must already be
     * set, because the !! throws on null.
     */
    fun showRangeChip() {
        iconFunny.visibility = View.VISIBLE
        // Removed first so the chip has no parent when it is added back to the same row.
        chipHolder.removeView(selectChip)
        selectChip.text = getString(R.string.MediaListBrowser_label_SelectDateRange)

        chipHolder.addChildView(selectChip)
        val startDate = viewModel.yearRange.first!!
        val startChip = createChip(startDate)
        startChip.setOnClickListener {
            onChipClick(startChip)
        }

        startChip.setOnCloseIconClickListener {
            onChipClose(startChip)
        }
        chipHolder.addView(startChip, 0)
    }

    /**
     * Moves the row into the two-bound state by hiding selectChip and appending the end chip from
     * yearRange.second, which must be non-null. showRangeChip has to have run first, so the start
     * chip stays at index 0.
     */
    fun showSingleChip() {
        selectChip.visibility = View.GONE

        val endDate = viewModel.yearRange.second!!
        val endChip = createChip(endDate)
        endChip.setOnClickListener {
            onChipClick(endChip)
        }

        endChip.setOnCloseIconClickListener {
            onChipClose(endChip)
        }


        chipHolder.addChildView(endChip)
    }

    fun onChipClick(chip: Chip) {
        // Position alone decides the bound: index 0 is the start chip, and any other index counts
        // as the end chip.
        val isStartBound = chipHolder.indexOfChild(chip) == 0


        val single = hasOnlyOneBound(viewModel.yearRange)
        // With one bound only the start chip exists, so a one-year dialog edits it, and copy keeps
        // the current second.
        if (isStartBound && single) {
            singleDateDialog { selected ->
                chip.text = selected.toString()
                applyDateRange(viewModel.yearRange.copy(first = selected))
                viewModel.applyFilters()
            }
            return
        }

        // Picks which field gets focus and the keyboard: 1 is From, for the start chip, and 2 is
        // To, for the end chip.
        val mode = if (isStartBound) 1 else 2

        // The dialog returns a sorted, clamped pair, so both chip labels are rewritten, not only
        // the tapped one. For example, setting the start to 2020 while the end is 2010 yields
        // (2010, 2020), and the two labels swap.
        rangeDateDialog(
            mode,
            onSelect = { range ->
                applyDateRange(range)
                (chipHolder[0] as Chip).text = range.first.toString()
                (chipHolder[chipHolder.childCount - 1] as Chip).text = range.second.toString()
                viewModel.applyFilters()
            })
    }


    /**
     * Three cases, chosen by position and bound count; closing a non-first chip while only one
     * bound is set matches no branch and does nothing.
     */
    fun onChipClose(chip: Chip) {
        val isStartBound = chipHolder.indexOfChild(chip) == 0
        val single = hasOnlyOneBound(viewModel.yearRange)

        // Closing the last remaining bound returns the row to its empty state with the single-date
        // label, and the Year filter is removed.
        if (isStartBound && single) {
            iconFunny.visibility = View.GONE
            chipHolder.removeView(chip)
            selectChip.text = getString(R.string.MediaListBrowser_label_SelectDate)
            applyDateRange(null to null)
            viewModel.applyFilters()
            return
        }

        // Closing the start of a full range turns the end chip into the new start, and its year
        // moves into first. For example, (2001, 2010) becomes (2010, null) with the label 2010.
        if (isStartBound && !single) {
            chipHolder.removeView(chip)
            selectChip.visibility = View.VISIBLE

            // After the removal the end chip is the last child, and re-inserting it at 0 keeps the
            // index rule that marks start chips.
            val remaining = chipHolder[chipHolder.childCount - 1]
            chipHolder.removeView(remaining)
            chipHolder.addView(remaining, 0)

            val updatedRange = viewModel.yearRange.copy(first = viewModel.yearRange.second)
            applyDateRange(updatedRange.copy(second = null))
            viewModel.applyFilters()
            return
        }

        // Closing the end chip drops only second, so (2001, 2010) becomes (2001, null) and the
        // start chip stays where it is.
        if (!isStartBound && !single) {
            chipHolder.removeView(chip)
            selectChip.visibility = View.VISIBLE
            applyDateRange(viewModel.yearRange.copy(second = null))
            viewModel.applyFilters()
            return
        }
    }


    /**
     * Builds an uncheckable tonal chip with a close icon and the year as its text; callers attach
     * the click and close listeners. It needs the fragment attached, because it calls
     * requireContext().
     */
    private fun createChip(year: Int): Chip {
        val chip = Chip(context, null)
        chip.chipBackgroundColor =
            ColorStateList.valueOf(resolveColor(requireContext(), TonalColor.Container))
        chip.text = year.toString()
        chip.setTextColor(ColorStateList.valueOf(resolveColor(requireContext(), TonalColor.OnContainer)))
        chip.chipStrokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
        chip.isCheckable = false
        chip.isCloseIconVisible = true
        chip.closeIcon = getDrawable(requireContext(), R.drawable.ic_cancel_24)
        chip.closeIconTint = ColorStateList.valueOf(resolveColor(requireContext(), TonalColor.OnContainer))
        return chip
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSheet()
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Aluminium_BottomSheetDialogEdgeless
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Has to come first: the chip code below reads chipHolder, selectChip and iconFunny.
        setContentView(contentHolder())
        // Rebuilds the row from the stored range: one bound shows only the start chip, and two
        // bounds also add the end chip.
        if (viewModel.yearRange.first != null || viewModel.yearRange.second != null) {
            if (hasOnlyOneBound(viewModel.yearRange)) {
                showRangeChip()
            } else {
                showRangeChip()
                showSingleChip()
            }
        }

        // selectChip is hidden while both bounds exist, so it is only tapped with zero or one
        // bound. With one bound it asks for the end year through the range dialog focused on To;
        // with none it asks for a first year.
        selectChip.setOnClickListener {
            if (hasOnlyOneBound(viewModel.yearRange)) {
                rangeDateDialog(2) { range ->
                    applyDateRange(range)
                    // The range comes back sorted, so the start chip label is rewritten before
                    // showSingleChip appends the end chip from the stored second year.
                    viewModel.applyFilters()
                    (chipHolder[0] as Chip).text = range.first.toString()
                    showSingleChip()
                }
            } else {
                singleDateDialog { year ->
                    applyDateRange(year to null)
                    viewModel.applyFilters()
                    showRangeChip()
                }
            }
        }
    }

    /**
     * Shows a From/To year dialog seeded from yearRange and calls onSelect only when both years
     * are present. singleChip picks the focused field: 1 is From, 2 is To, and any other value
     * focuses neither. fromYear and toYear are captured locals updated on each edit, and Done
     * stays enabled only while both parse as integers.
     */
    fun rangeDateDialog(
        singleChip: Int,
        onSelect: (Pair<Int, Int>) -> Unit,
    ) {
        var fromYear: Int? = viewModel.yearRange.first
        var toYear: Int? = viewModel.yearRange.second
        // lateinit because the text listeners refer to the dialog, which is created only after the
        // layout that holds them.
        lateinit var alertDialog: AlertDialog

        // Sorts both bounds and keeps them at or above the earliest allowed years
        fun done() {
            // sortedBy puts the smaller year first and clamps each one. For example, (2015, 2003)
            // gives (2003, 2015), and (1800, 1850) is raised to (1907, 1908).
            val range = listOf(fromYear, toYear).sortedBy { it }

            val start = maxOf(range[0] ?: 0, 1907)
            val end = maxOf(range[1] ?: 0, 1908)
            val years = Pair(start, end)
            onSelect(years)
            Log.d("TAG", years.toString())
        }

        val layout = LinearLayout(requireContext()).apply {
            setPaddings(
                Helper.dpToPx(16),
                Helper.dpToPx(20),
                Helper.dpToPx(16)
            )
            orientation = LinearLayout.HORIZONTAL

            // Focuses the field and selects its text so that typing replaces it. The 200 ms delay
            // makes the keyboard request run after alertDialog.show(), which happens later in this
            // method.
            fun openKeyboard(input: TextInputEditText) {
                input.apply {
                    requestFocus()
                    setSelection(0, text?.length ?: 0)
                    lifecycleScope.launch {
                        delay(200)
                        Keyboard.show(this@FilterMediaListSheetFragment, input)
                    }
                }
                return
            }

            addChildView(TextInputLayout(context, null).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
                hint = "From"

                addChildView(TextInputEditText(context, null).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )

                    isElegantTextHeight = false
                    imeOptions = EditorInfo.IME_ACTION_NEXT
                    // The decimal flag lets a point be typed, but toIntOrNull then gives null,
                    // which keeps Done disabled.
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    setText(viewModel.yearRange.first?.toString() ?: "")
                    filters = arrayOf(InputFilter.LengthFilter(4))

                    // Registered after setText, so filling in the saved year does not fire it and
                    // touch alertDialog before alertDialog is assigned.
                    doAfterTextChanged { text ->
                        val year = text.toString().toIntOrNull()
                        fromYear = year
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = fromYear != null && toYear != null

                    }
                    if (singleChip == 1) {
                        openKeyboard(this)
                    }
                })
            })
            addChildView(Space(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    Helper.dpToPx(8).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            })

            addChildView(TextInputLayout(context, null).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
                hint = "To"


                addChildView(TextInputEditText(context, null).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    isElegantTextHeight = false
                    imeOptions = EditorInfo.IME_ACTION_DONE
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    setText(viewModel.yearRange.second?.toString() ?: "")
                    filters = arrayOf(InputFilter.LengthFilter(4))

                    doAfterTextChanged { text ->
                        val year = text.toString().toIntOrNull()
                        toYear = year
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = toYear != null && fromYear != null
                    }
                    // The keyboard Done action closes the dialog and applies the range only when
                    // both years are set; otherwise the dialog stays open.
                    setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
                        if (fromYear != null && toYear != null) {
                            alertDialog.dismiss()
                            done()
                        }
                    }

                    if (singleChip == 2) {
                        openKeyboard(this)
                    }

                })
            })
        }

        // The positive button closes the dialog on its own, as AlertDialog buttons do, and then
        // done() reports the range; Cancel leaves yearRange untouched.
        alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Enter range")
            .setPositiveButton("Done") { _, _ ->
                done()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .setView(layout)
            .create()
        alertDialog.show()
        // The dialog's buttons exist only after show(), so the first enabled state is set here,
        // and the text listeners keep it current afterwards.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = fromYear != null && toYear != null
    }

    /**
     * Writes the range to the view model first, so later hasOnlyOneBound checks see it. It then
     * updates the host's Year filter: the filter is removed when both bounds are null, and
     * otherwise (2001, null) gives 2001 and (2001, 2010) gives 2001 - 2010. The host must be
     * MediaList2Activity, or the cast throws. Callers still call applyFilters themselves.
     */
    fun applyDateRange(range: Pair<Int?, Int?>) {
        viewModel.yearRange = range
        val (start, end) = range

        if (start == null && end == null) {
            (requireActivity() as MediaList2Activity).removeFilter(Filter.Year, null)
            return
        }

        val label = if (hasOnlyOneBound(range)) {
            "$start"
        } else {
            "$start - $end"
        }

        (requireActivity() as MediaList2Activity).applyFilter(Filter.Year, label)
    }

    /**
     * One-field year dialog seeded from yearRange.first that always focuses its field and opens
     * the keyboard. Done is enabled only while the text parses to an integer, so both the button
     * and the keyboard action pass onSelect a non-null year, even though its type allows null.
     */
    fun singleDateDialog(
        onSelect: (Int?) -> Unit,
    ) {
        var selectedYear: Int? = viewModel.yearRange.first
        lateinit var alertDialog: AlertDialog

        val layout =
            FrameLayout(requireContext()).apply {
                setPaddings(
                    Helper.dpToPx(16),
                    Helper.dpToPx(20),
                    Helper.dpToPx(16)
                )

                // Same focus and select-all as in the range dialog, but it calls
                // InputMethodManager directly; this@apply is the edit text being configured.
                fun openKeyboard(input: TextInputEditText) {
                    input.apply {
                        requestFocus()
                        setSelection(0, text?.length ?: 0)
                        lifecycleScope.launch {
                            delay(200)
                            val imm = ContextCompat.getSystemService(
                                context,
                                InputMethodManager::class.java
                            ) as InputMethodManager
                            imm.showSoftInput(this@apply, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
                    return
                }


                addChildView(TextInputLayout(context, null).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    hint = "Year"

                    addChildView(TextInputEditText(context, null).apply {
                        // TextInputLayout is a LinearLayout, so the inner field takes LinearLayout
                        // params.
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )

                        isElegantTextHeight = false
                        imeOptions = EditorInfo.IME_ACTION_DONE
                        inputType =
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        setText(viewModel.yearRange.first?.toString() ?: "")
                        filters = arrayOf(InputFilter.LengthFilter(4))

                        // The keyboard Done action is ignored while the field is empty or cannot
                        // be parsed.
                        setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
                            selectedYear?.let {
                                alertDialog.dismiss()
                                onSelect(selectedYear)
                            }
                        }

                        // As in the range dialog, registered after setText so the seeded year does
                        // not reach alertDialog before it is assigned.
                        doAfterTextChanged { text ->
                            val year = text.toString().toIntOrNull()
                            selectedYear = year
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = selectedYear != null
                        }

                        openKeyboard(this)
                    })
                })

            }


        alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Enter year")
            .setPositiveButton("Done") { _, _ ->
                onSelect(selectedYear)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog?.dismiss()
            }
            .setView(layout)
            .create()
        alertDialog.show()
        // Set only after show() has created the buttons; an empty seed starts Done disabled.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = selectedYear != null

    }

    companion object {

        /**
         * Hands the two years to [callback] smaller first, each raised to the earliest year
         * allowed: a missing bound counts as 0 and is raised too.
         */
        fun clampYearRange(
            fromRef: Ref.ObjectRef<Any?>,
            toRef: Ref.ObjectRef<Any?>,
            callback: Function1<Any?, Any?>
        ) {
            // The casts throw if either ref holds anything other than an Int or null. A null sorts
            // first and becomes 0, so the refs 2010 and null give (1907, 2010).
            val range = listOf(fromRef.element as Int?, toRef.element as Int?).sortedBy { it }
            callback(Pair(maxOf(range[0] ?: 0, 1907), maxOf(range[1] ?: 0, 1908)))
        }

        /**
         * True only when exactly one side is set: (2001, null) and (null, 2010) are true, while
         * both null or both set give false.
         */
        private fun hasOnlyOneBound(pair: Pair<Int?, Int?>): Boolean {
            val (a, b) = pair
            return (a != null && b == null) || (a == null && b != null)
        }
    }
}
