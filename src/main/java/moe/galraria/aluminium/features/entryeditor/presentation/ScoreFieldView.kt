/*
 * Provides a score input that pairs a text field with a slider and keeps both showing the same
 * score. Text edits and slider drags go through setScoreInternal, which sets score and then
 * notifies scoreChangedListener. Assigning score directly updates both views without notifying
 * anyone. The slider tops out at 10 (5 for POINT_5), so a POINT_100 score sits on it at a tenth of
 * its value. scoreFormat sets the field's input type, filters, suffix and slider range, and
 * sliderStepSize snaps the slider to whole or half steps.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.slider.Slider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import me.solriria.datastore.EmptyEnumPreferenceException
import moe.galraria.aluminium.api.ext.ScoreFormatExt
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.databinding.LayoutScoreFieldBinding
import moe.galraria.aluminium.extensions.clampToScoreFormat
import moe.galraria.aluminium.type.ScoreFormat

class ScoreFieldView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : LinearLayout(
    context,
    set,
    0
) {

    interface OnScoreChangedListener {
        fun onScoreChanged(score: Double)
    }

    internal val binding: LayoutScoreFieldBinding

    var scoreChangedListener: OnScoreChangedListener? = null

    /**
     * The pattern "0.#" drops a zero fraction and keeps at most one decimal, so 80.0 prints "80"
     * and 8.5 prints "8.5". UK symbols keep the separator as '.' on any device locale, which is
     * the form textScore parses.
     */
    private val decimalFormat = DecimalFormat("0.#", DecimalFormatSymbols(Locale.UK))

    /** While true, text typed into the score field is not applied to [score]. */
    var FUCK_MY_STUPID_LIFE: Boolean = true

    var score: Double = 0.0
        set(score) {
            field = score
            // The slider holds POINT_100 scores divided by 10, so 73 becomes 7.3; other formats
            // use the score as it is.
            val sliderValue = if (scoreFormat == ScoreFormat.POINT_100) score / 10 else score
            // Only a value on the slider's current step grid is set directly, because a Slider
            // rejects a value that isn't a multiple of its stepSize. For example, 7.3 with
            // stepSize 1 goes to snapSliderValue, which snaps using the sliderStepSize setting
            // rather than the slider's own step; with INT it places 7.0.
            if (binding.sliderScore.stepSize == 0.0f || sliderValue % binding.sliderScore.stepSize == 0.0) {
                binding.sliderScore.value = sliderValue.toFloat()
            } else {
                binding.sliderScore.snapSliderValue(
                    score = field,
                    scoreFormat = scoreFormat,
                    stepSize = sliderStepSize
                )
            }
            val text = binding.fieldScoreInt.text
            // If the text is "7." and the score rounds to 7, the text is left alone, so a user
            // typing a decimal keeps the trailing dot.
            val scoreTextEndsWithDot: Boolean = (text?.lastOrNull() == '.')
            val roundedScoresMatches = score.roundToInt() == textScore.roundToInt()
            if (!(scoreTextEndsWithDot && roundedScoresMatches)) {
                val formatted = decimalFormat.format(score)
                // A zero score doesn't write "0" into an empty field, so a cleared field stays
                // blank.
                if (formatted != "0" || binding.fieldScoreInt.text?.isBlank() != true) {
                    // Stops the watcher from feeding this write back into setScoreInternal; the
                    // watcher sets the flag back to true when it passes over that change.
                    textWatcherEnabled = false
                    EntryEditor3Activity.setTextNoSpan(binding.fieldScoreInt, formatted)
                }
            }
        }

    private var textWatcherEnabled: Boolean = true

    /**
     * Text that is null or doesn't parse as a Double, such as an empty field, reads as 0.0; "7."
     * parses as 7.0.
     */
    private val textScore: Double
        get() = binding.fieldScoreInt.text
            ?.toString()
            ?.toDoubleOrNull()
            ?: 0.0

    init {
        binding = LayoutScoreFieldBinding.inflate(LayoutInflater.from(context), this, true)

        // Only user drags are applied, so values set by the score setter or by snapping don't loop
        // back.
        binding.sliderScore.addOnChangeListener { slider, value, fromUser ->
            if (fromUser) {
                // Scaling by 10 and rounding removes float noise: on POINT_100, 7.3 gives 73; on
                // other formats, 4.0 gives 40 and then 4.0.
                var i = (value * 10f).roundToInt()
                setScoreInternal(
                    if (scoreFormat == ScoreFormat.POINT_100) i.toDouble() else (i / 10.0)
                )
            }
        }

        binding.fieldScoreInt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The flag starts out true, so typing has no effect until a caller sets it to
                // false.
                if (!FUCK_MY_STUPID_LIFE) {
                    // If clamping rewrote the text to fit the format, this pass applies nothing
                    // and leaves textWatcherEnabled unchanged.
                    val changed = binding.fieldScoreInt.clampToScoreFormat(scoreFormat)
                    if (!changed) {
                        if (textWatcherEnabled)
                            setScoreInternal(textScore)
                        textWatcherEnabled = true
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // POINT_100 with INT shows the whole slider value, so 7.0 and 7.5 both show "7". HALF_INT
        // and NONE show one decimal. Formats other than POINT_100 and POINT_10_DECIMAL show the
        // rounded integer.
        binding.sliderScore.setLabelFormatter {
            when (scoreFormat) {
                ScoreFormat.POINT_10_DECIMAL -> "%.1f".format(it)
                ScoreFormat.POINT_100 -> when (sliderStepSize) {
                    ScoreSliderStepSize.INT -> {
                        val tenths = (it * 10f).roundToInt()

                        (tenths / 10).toString()
                    }
                    ScoreSliderStepSize.HALF_INT -> "%.1f".format(it)
                    ScoreSliderStepSize.NONE -> "%.1f".format(it)
                }
                else -> it.roundToInt().toString()
            }
        }
    }

    /**
     * Score is updated before the listener runs, so a listener that reads score gets the new
     * value.
     */
    private fun setScoreInternal(score: Double) {
        this.score = score
        scoreChangedListener?.onScoreChanged(score)
    }

    var scoreFormat: ScoreFormat = ScoreFormat.POINT_100
        set(format) {
            field = format

            binding.fieldScoreInt.inputType = when (format) { // use InputType to show/hide "." key
                ScoreFormat.POINT_10_DECIMAL -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                else -> InputType.TYPE_CLASS_NUMBER
            }
            // Length limits fit the longest entry of each format: "100" for POINT_100, three
            // characters such as "9.5" for POINT_10_DECIMAL, "10" for POINT_10 and "5" for
            // POINT_5. Any other format gets no filters.
            binding.fieldScoreInt.filters = when (format) {
                ScoreFormat.POINT_100 -> arrayOf<InputFilter>(NoLeadingZero(), InputFilter.LengthFilter(3))
                ScoreFormat.POINT_10_DECIMAL -> arrayOf<InputFilter>(NoDoubleZero(), InputFilter.LengthFilter(3))
                ScoreFormat.POINT_10 -> arrayOf<InputFilter>(NoLeadingZero(), InputFilter.LengthFilter(2))
                ScoreFormat.POINT_5 -> arrayOf<InputFilter>(NoLeadingZero(), InputFilter.LengthFilter(1))
                else -> emptyArray<InputFilter>()
            }

            val fullScoreStr = ScoreFormatExt.maxScoreString(format)
            binding.fieldScoreInt.suffixText = "/ $fullScoreStr"

            // POINT_5 gets a range ending at 5; all other formats end at 10, with POINT_100 shown
            // scaled down by 10.
            binding.sliderScore.valueTo = if (format == ScoreFormat.POINT_5) 5f else 10f
        }

    /**
     * Picks the entry marked isDefault, else the first entry, and throws only when the enum has no
     * entries.
     */
    private fun defaultSliderStepSize(): ScoreSliderStepSize {
        val preferredValue: ScoreSliderStepSize? = ScoreSliderStepSize.values().find { it.isDefault }

        return preferredValue
            ?: ScoreSliderStepSize.values().firstOrNull()
            ?: throw EmptyEnumPreferenceException("ScoreSliderStepSize")
    }

    /**
     * The initializer writes the backing field, so the setter's snapping runs only on later
     * assignments.
     */
    var sliderStepSize: ScoreSliderStepSize = defaultSliderStepSize()
        set(stepSize) {
            field = stepSize

            // Only the two formats that allow positions between whole numbers are snapped; every
            // other format uses steps of 1.
            if (scoreFormat in listOf(ScoreFormat.POINT_100, ScoreFormat.POINT_10_DECIMAL)) {
                binding.sliderScore.snapSliderValue(
                    score = score,
                    scoreFormat = scoreFormat,
                    stepSize = stepSize
                )
                // The step size is set in a posted task, after the snap has placed the value. NONE
                // sets no step here, which keeps the 0 that snapSliderValue set.
                binding.sliderScore.post {
                    if (
                        stepSize == ScoreSliderStepSize.INT ||
                        stepSize == ScoreSliderStepSize.HALF_INT
                    ) {
                        binding.sliderScore.stepSize = stepSize.value
                    }
                }
            } else {
                binding.sliderScore.stepSize = 1.0f
            }
        }

    companion object {
        /**
         * Moves the slider to the nearest position allowed by stepSize, working in 100-point
         * units. Formats other than POINT_100 and POINT_10_DECIMAL return with the slider
         * unchanged.
         */
        fun Slider.snapSliderValue(
            score: Double,
            scoreFormat: ScoreFormat,
            stepSize: ScoreSliderStepSize
        ) {
            var score = score

            when (scoreFormat) {
                // Converts to 100-point units, so 8.5 becomes 85.
                ScoreFormat.POINT_10_DECIMAL -> score *= 10
                ScoreFormat.POINT_100 -> {
                }
                else -> return
            }

            val scoreInt = when (stepSize) {
                ScoreSliderStepSize.INT -> {
                    // Rounds to the nearest 10: 73 becomes 7.3, which rounds to 7, giving 70.
                    val i = (score / 10.0).roundToInt() * 10
                    i
                }
                ScoreSliderStepSize.HALF_INT -> {
                    // Rounds to the nearest 5: 73 becomes 14.6, which rounds to 15, giving 75.
                    val i = (score / 5.0).roundToInt() * 5
                    i
                }
                ScoreSliderStepSize.NONE -> {
                    this.stepSize = 0f // forces new slider value to be set
                    // With no snapping, 73 is placed as 7.3.
                    this.value =
                        score.toFloat() / 10.0f
                    return
                }
            }

            // Converts back to slider units, so 75 becomes 7.5.
            val value: Float = (scoreInt / 10f)
            if (stepSize == ScoreSliderStepSize.INT ||
                stepSize == ScoreSliderStepSize.HALF_INT
            ) {
                // The step is set before the value, so the new value already lies on the new grid.
                this.stepSize = stepSize.value
            }
            this.value = value
        }
    }

    fun setSliderVisible(value: Boolean) {
        binding.sliderScore.visibility = if (value) View.VISIBLE else View.GONE
    }
}
