/*
 * Shows a dialog whose slider picks a merge time, and is used as a function taking the current
 * minutes and a callback. The stop nearest the initial minutes is preselected. A shared IntRef
 * holds the current choice, and the change listener is handed that same IntRef. The Save button
 * passes the IntRef to onAccept through ValueClickListener, while Cancel closes with no callback.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.ui

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.input.ValueClickListener
import settings.tracking.ui.MergeTimeChangeListener
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.DialogUpdateMergeTimeBinding

class MergeTimeDialogAction(
    private val activity: AppCompatActivity,
) : (Int, (Int) -> Unit) -> Unit {
    override fun invoke(initial: Int, onAccept: (Int) -> Unit) {
        // This repeats the sliderToMinutes table; the label formatter uses that function and
        // preselection uses this map, so both must stay in step.
        val scaleStates: Map<Int, Int> = mapOf(
            0 to 0,
            1 to 30,
            2 to 60,
            3 to 120,
            4 to 180,
            5 to 360,
            6 to 720,
            7 to 1440,
            8 to 2880,
            9 to 4320,
            10 to 10080,
            11 to 20160,
            12 to 20161, // Always
        )

        val binding = DialogUpdateMergeTimeBinding.inflate(activity.layoutInflater)
        // Snaps any minutes to the nearest stop: 100 is 20 from 120 and 40 from 60, so 120 is
        // chosen. On a tie, minBy keeps the earlier, smaller value.
        val selected = scaleStates.values.minBy { abs(initial - it) }

        binding.text.text = formatMergeTime(activity.resources, selected)
        // The !! holds because selected came from this map's values, which are all distinct.
        binding.slider.value = scaleStates.entries.find { it.value == selected }!!.key.toFloat()

        // The IntRef is seeded with the snapped value, so it already holds a value before the
        // slider is moved.
        val result: Ref.IntRef = Ref.IntRef().also { it.element = selected }
        binding.slider.addOnChangeListener(MergeTimeChangeListener(result, binding, activity))
        binding.slider.setLabelFormatter { formatMergeTime(activity.resources, sliderToMinutes(it)) }

        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.Preferences_Tracking_MergeTime)
            .setMessage(R.string.Preferences_Tracking_MergeTime_DialogMessage)
            .setView(binding.root)
            .setPositiveButton(
                activity.getString(R.string.Generic_label_SaveAction),
                ValueClickListener(onAccept, result, 2),
            )
            .setNegativeButton(activity.getString(R.string.Generic_label_CancelAction), null)
            .show()
    }
}
