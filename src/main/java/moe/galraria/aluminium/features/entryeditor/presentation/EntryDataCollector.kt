/*
 * Takes each emitted pair of optional entry data and entry view and copies it into the editor
 * activity's bound views. When the data is present, it sets the header status, the stepper caps
 * and the unit suffixes from the media totals. It also picks the score widgets for the score
 * format and builds the advanced-score rows and custom-list chips. The rows and chips are built
 * only while their containers are empty, so only the first emission with data creates them; later
 * emissions only refresh their values. The second block always runs, even when the data is null,
 * and fills status, progress, dates, repeats, notes, chip checks and switches from the entry view.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.editor.entry.CheckedChangeDispatcher
import app.editor.entry.ScoreSliderListener
import app.editor.entry.ScoreUpdater
import com.google.android.material.chip.Chip
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.data.api.medialist.GetEntryData
import moe.galraria.aluminium.core.ui.view.TextInputTextField
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.extensions.hideKeyboardOnDone
import moe.galraria.aluminium.extensions.setupLayoutTransition
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat

class EntryDataCollector(private val activity: EntryEditor3Activity) : FlowCollector<Pair<GetEntryData?, EntryView>> {
    override suspend fun emit(value: Pair<GetEntryData?, EntryView>) {
        // A null first element skips the whole data-driven block below, so header, suffixes, score
        // widgets and chips keep whatever an earlier emission set, and actionRow is hidden further
        // down.
        val (optionalEntryData, entryView) = value
        optionalEntryData?.also {
            val userCustomLists = it.userCustomLists
            val isAdvancedScoringActive = it.isAdvancedScoringActive
            val scoreFormat = it.scoreFormat
            val mediaData = it.media
            val entry = it.entry
            val status = entry?.status
            // The status is null when the data carries no entry, and updateHeader receives that
            // null.
            activity.updateHeader(status)
            // A null total skips its block, so the suffix text and the stepper maxValue from an
            // earlier emission, or from the layout, stay in place.
            val eps = mediaData.total
            val chs = mediaData.totalVolumes

            with(activity) {
                if (eps != null) {
                    // getQuantityString chooses the plural form from the count, so eps = 12 yields
                    // a suffix such as "/ 12 " followed by the plural word for 12.
                    val epText = resources.getQuantityString(R.plurals.Generic_Episode, eps)
                    binding.scoreInput.suffixText = "/ $eps $epText"
                    val chText = resources.getQuantityString(R.plurals.Generic_Chapter, eps)
                    binding.titleInput.suffixText = "/ $eps $chText"

                    // Both steppers get the same cap, taken from eps; the volume count only caps
                    // ratingStepper below.
                    binding.stepperEpisodes.maxValue = eps.toDouble()
                    binding.stepperChapters.maxValue = eps.toDouble()
                }
                if (chs != null) {
                    val vText = resources.getQuantityString(R.plurals.Generic_Volume, chs)
                    binding.dateInput.suffixText = "/ $chs $vText"

                    binding.ratingStepper.maxValue = chs.toDouble()
                }
            }

            run {
                with(activity) {
                    binding.containerEnd.isVisible = scoreFormat == ScoreFormat.POINT_3
                    val score = entryView.score
                    val advancedScores = entryView.advancedScores
                    // Exactly one of containerEnd and scoreFieldView is visible for POINT_3 and
                    // for the other known formats; for UNKNOWN__ both are hidden.
                    binding.scoreFieldView.isVisible =
                        !(scoreFormat == ScoreFormat.POINT_3 || scoreFormat == ScoreFormat.UNKNOWN__)
                    // The score is only pushed into scoreFieldView when that view is visible, so
                    // an UNKNOWN__ or POINT_3 format leaves its previous score untouched.
                    if (scoreFormat != ScoreFormat.POINT_3 && scoreFormat != ScoreFormat.UNKNOWN__) {
                        binding.scoreFieldView.score = score
                    }

                    binding.sectionCard.isVisible = isAdvancedScoringActive
                    if (isAdvancedScoringActive) {
                        // Building only into an empty statusRow makes the first emission with
                        // advanced scoring active create the rows; later emissions fall through to
                        // the sync loop at the end, and a changed set of advanced score titles
                        // does not rebuild the rows.
                        if (binding.statusRow.childCount == 0) {
                            // Each map entry yields one AdvancedScoreField, and the list keeps the
                            // map's iteration order, which the sync loop later relies on when it
                            // pairs fields with entries by index.
                            advancedScoreFields = advancedScores.map { (title, score) ->
                                val updaterReal = ScoreUpdater(activity, title, 0)

                                // Built but not shown; only the slider variant below is added to the layout
                                val layoutReal = FrameLayout(activity).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            with(Helper) { 56.dpToPx() }.toInt(),
                                        )
                                }
                                val textInputLayoutReal = TextInputLayout(activity).apply {
                                    layoutParams =
                                        FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                        )
                                    hint = title
                                    isExpandedHintEnabled = false
                                }

                                // Zero or negative scores become null, so the text fields start
                                // empty rather than showing "0".
                                @Suppress("NAME_SHADOWING")
                                val score: Double? = if (score > 0) score else null

                                val editTextReal =
                                    (LayoutInflater.from(textInputLayoutReal.context)
                                        .inflate(R.layout.item_advanced_score_text_field, null, false) as TextInputTextField)
                                    .apply {
                                        layoutParams =
                                            LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                            )
                                        // The "0.#" pattern keeps at most one fractional digit, so
                                        // 7.0 shows as "7" and 8.5 as "8.5". The separator follows
                                        // the default locale.
                                        setText(score?.let { score -> DecimalFormat("0.#").format(score) })
                                        hideKeyboardOnDone(activity)
                                        addTextChangedListener(
                                            ScoreTextWatcher(
                                                this,
                                                title,
                                                scoreFormat,
                                                updaterReal,
                                            ),
                                        )
                                    }

                                layoutReal.addChildView(textInputLayoutReal)
                                textInputLayoutReal.addChildView(editTextReal)

                                // Only POINT_100 and POINT_10_DECIMAL get a suffix, and only the
                                // decimal format widens the input type to accept a decimal point;
                                // other formats keep the inflated layout's input type.
                                when (scoreFormat) {
                                    ScoreFormat.POINT_100 -> {
                                        textInputLayoutReal.suffixText = "/ 100"
                                    }

                                    ScoreFormat.POINT_10_DECIMAL -> {
                                        editTextReal.inputType =
                                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                        textInputLayoutReal.suffixText = "/ 10"
                                    }

                                    else -> {}
                                }

                                val updaterSlider = ScoreUpdater(activity, title, 1)

                                val layoutSlider = LinearLayout(activity).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            with(Helper) { 56.dpToPx() }.toInt(),
                                        )
                                    orientation = LinearLayout.HORIZONTAL
                                    gravity = Gravity.CENTER
                                }
                                val slider = Slider(activity).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                            .also { lp ->
                                                lp.marginEnd = with(Helper) { 8.dpToPx() }.toInt()
                                            }
                                    // The slider always spans 0 to 10, so POINT_100 values are
                                    // divided by 10 before being set and multiplied by 10 for the
                                    // label.
                                    valueTo = 10f
                                    addOnChangeListener(ScoreSliderListener(scoreFormat, updaterSlider))
                                    // Labels are formatted per score format. For example, with a
                                    // slider value of 7.5, POINT_100 shows "75", POINT_5 and
                                    // POINT_10 round up to "8", and POINT_10_DECIMAL shows "7.5".
                                    // POINT_3 maps the rounded values 1 to 3 to fixed strings and
                                    // shows any other value raw.
                                    setLabelFormatter { value: Float ->
                                        return@setLabelFormatter when (scoreFormat) {
                                            ScoreFormat.POINT_100 -> (value * 10).roundToInt().toString()

                                            ScoreFormat.POINT_5, ScoreFormat.POINT_10 -> value.roundToInt()
                                                .toString()

                                            ScoreFormat.POINT_10_DECIMAL -> value.toString()

                                            ScoreFormat.POINT_3 -> when (value.roundToInt()) {
                                                1 -> "\uD83D\uDE25"
                                                2 -> "\uD83D\uDE10"
                                                3 -> "\uD83D\uDE0A"
                                                else -> value.toString()
                                            }

                                            else -> value.toString()
                                        }
                                    }
                                }

                                val textInputLayoutSlider = TextInputLayout(activity).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                    hint = title
                                    isExpandedHintEnabled = false
                                }

                                val editTextSlider =
                                    (LayoutInflater.from(textInputLayoutSlider.context)
                                        .inflate(R.layout.item_advanced_score_text_field, null, false) as TextInputTextField)
                                    .apply {
                                        layoutParams =
                                            LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                            )
                                        // Locale.UK fixes the decimal separator to '.', so the
                                        // slider row's text is written with '.' whatever the
                                        // device locale; the trailing-'.' check in the sync loop
                                        // depends on that.
                                        setText(score?.let { score -> DecimalFormat("0.#", DecimalFormatSymbols(Locale.UK)).format(score) })
                                        hideKeyboardOnDone(activity)
                                        addTextChangedListener(
                                            ScoreTextWatcherChecked(
                                                this,
                                                title,
                                                scoreFormat,
                                                updaterSlider,
                                            ),
                                        )
                                    }

                                // In the horizontal row the text input comes first and the slider
                                // second; each has weight 1, so they split the width equally.
                                layoutSlider.addChildView(textInputLayoutSlider)
                                layoutSlider.addChildView(slider)
                                textInputLayoutSlider.addChildView(editTextSlider)

                                when (scoreFormat) {
                                    ScoreFormat.POINT_100 -> {
                                        textInputLayoutSlider.suffixText = "/ 100"
                                    }

                                    ScoreFormat.POINT_10_DECIMAL -> {
                                        editTextSlider.inputType =
                                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                        textInputLayoutSlider.suffixText = "/ 10"
                                    }

                                    else -> {}
                                }

                                // The destructuring takes only the slider. Its visibility and step
                                // size are read from the view model's current values once, at
                                // creation, so later changes to those settings are not applied
                                // here.
                                AdvancedScoreField(
                                    editTextSlider,
                                    slider,
                                    layoutSlider,
                                ).also { (_, slider, _) ->
                                    if (activity.viewModel.scoreSliderEnabled.value) {
                                        slider.isVisible = true
                                    } else {
                                        slider.isVisible = false
                                    }
                                    slider.stepSize = activity.viewModel.scoreSliderStepSize.value.value
                                }.also { binding.statusRow.addView(it.container) }
                            }
                        }
                        // This sync runs on every emission. Entries and fields are paired by
                        // position, and getOrNull skips any entry beyond the number of built
                        // fields.
                        advancedScores.entries.forEachIndexed { index, (_, score) ->
                            advancedScoreFields.getOrNull(index)?.also { field ->
                                with(field) {
                                    // The step size is captured before any slider change so that
                                    // snapSliderValue receives the value in effect for this
                                    // update.
                                    val oldStep = activity.viewModel.scoreSliderStepSize.value
                                    // Leave the text alone while a decimal point is being typed
                                    if ((textField.text?.lastOrNull() != '.' || score.roundToInt() != (textField.text?.toString()?.toDoubleOrNull()?.roundToInt() ?: 0))) {
                                        val newText = decimalFormat.format(score)

                                        // A zero score is shown as an empty field. If the field is
                                        // already blank and the score is 0, nothing is written; if
                                        // it holds "5" and the score is 0, it is cleared to "".
                                        if (newText != "0" || textField.text?.isBlank() != true) {
                                            EntryEditor3Activity.setFieldText(
                                                this@with.textField,
                                                if (newText == "0") {
                                                    ""
                                                } else {
                                                    newText
                                                },
                                            )
                                        }

                                        // POINT_100 scores are scaled into the slider's 0 to 10
                                        // range, e.g. 75 becomes 7.5; every other format is used
                                        // as is.
                                        val value = when (scoreFormat) {
                                            ScoreFormat.POINT_100 -> score / 10
                                            else -> score
                                        }
                                        when {
                                            // A step size of 0 means no step grid, so any value is
                                            // assigned directly. A value that is an exact multiple
                                            // of the step, such as 7.5 with a step of 0.5, is also
                                            // assigned directly. Anything else goes through
                                            // ScoreFieldView's snapSliderValue with the raw score,
                                            // the format and the earlier step.
                                            slider.stepSize == 0f -> {
                                                slider.value = value.toFloat()
                                            }

                                            value % slider.stepSize == 0.0 -> {
                                                slider.value = value.toFloat()
                                            }

                                            else -> with(ScoreFieldView) { slider.snapSliderValue(
                                                score,
                                                scoreFormat,
                                                oldStep,
                                            ) }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // An empty set of custom lists hides the list section, its header and the info
                    // card together, and no chips are built.
                    val empty = userCustomLists.isEmpty()
                    binding.rightContainer.isVisible = !empty
                    binding.headerContainer.isVisible = !empty
                    binding.infoCard.isVisible = !empty
                    if (!empty) {
                        // Chips are created only into an empty chip group, so the first emission
                        // with custom lists builds one checkable chip per list, named by the
                        // list's name; later emissions reuse them.
                        if (binding.chipGroup.childCount == 0) {
                            binding.chipGroup.setupLayoutTransition(200, 30)
                            userCustomLists.forEach { listItem ->
                                val title = listItem.name
                                val chip =
                                    Chip(this@with).apply {
                                        text = title
                                        isCheckable = true
                                        // Chips start unchecked. Their real checked state is
                                        // applied by the loop over chipGroup children further
                                        // down, in the same emission.
                                        isChecked =
                                            false
                                        setOnCheckedChangeListener(
                                            CheckedChangeDispatcher(
                                                this@with,
                                                0,
                                                title,
                                            ),
                                        )
                                    }
                                binding.chipGroup.addView(chip)
                            }
                        }
                    }
                }
            }
        }
        with(activity) {
            // The action row is shown only when entry data was present in this emission.
            binding.actionRow.isVisible = optionalEntryData != null
            val status = entryView.status
            val repeat = entryView.repeat
            val progressVolumes = entryView.progressVolumes
            val progress = entryView.progress
            val startedAt = entryView.startedAt
            val completedAt = entryView.completedAt
            val notes = entryView.notes
            val isPrivate = entryView.isPrivate
            val hidden = entryView.hidden
            updateStatusView(status)
            // For anime, progress goes to scoreInput and stepperEpisodes. Otherwise progress goes
            // to titleInput and stepperChapters, and progressVolumes goes to dateInput and
            // ratingStepper, with null shown as 0.
            if (viewModel.extraInfo.mediaType == MediaType.ANIME) {
                EntryEditor3Activity.setFieldText(binding.scoreInput, progress.toString())
                binding.stepperEpisodes.currentValue = progress.toDouble()
            } else {
                EntryEditor3Activity.setFieldText(binding.titleInput, progress.toString())
                EntryEditor3Activity.setFieldText(binding.dateInput, (progressVolumes ?: 0).toString())

                binding.stepperChapters.currentValue = progress.toDouble()
                binding.ratingStepper.currentValue = progressVolumes?.toDouble() ?: 0.0
            }
            run {
                // The start chip is bound with startedAt and true. If its id matches neither
                // listed id, it is not bound at all.
                val chip = binding.chipStartDate
                when (chip.id) {
                    R.id.chip_start_date -> EntryEditor3Activity.bindDateChip(chip, this, startedAt, true)
                    R.id.chip_finish_date -> EntryEditor3Activity.bindDateChip(chip, this, startedAt, true)
                }
            }
            run {
                // The finish chip is bound with completedAt and false, under the same id check as
                // the start chip.
                val chip = binding.chipFinishDate
                when (chip.id) {
                    R.id.chip_start_date -> EntryEditor3Activity.bindDateChip(chip, this, completedAt, false)
                    R.id.chip_finish_date -> EntryEditor3Activity.bindDateChip(chip, this, completedAt, false)
                }
            }
            // The repeat count goes into both the text field and stepperRepeats so the two agree.
            EntryEditor3Activity.setFieldText(binding.fieldRepeats, repeat.toString())
            binding.stepperRepeats.currentValue = repeat.toDouble()

            // The notes are written through the same setFieldText helper as the numeric fields.
            EntryEditor3Activity.setFieldText(binding.fieldNotes, notes)

            // A chip is checked only when its text is a key in customLists whose value is true.
            // For example, {"Favs" to true, "Later" to false} checks only the "Favs" chip and
            // unchecks the rest.
            binding.chipGroup.children.forEach {
                if (it is Chip) {
                    val title = it.text
                    it.isChecked =
                        entryView.customLists.filterValues { it }.keys.contains(title)
                }
            }
            // Both switches are set straight from the entry view on every emission, overwriting
            // any local toggle made before it.
            binding.switchPrivate.isChecked = isPrivate
            binding.switchHide.isChecked = hidden
        }
    }
}
