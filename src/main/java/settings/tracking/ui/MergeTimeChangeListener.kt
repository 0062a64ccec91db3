/*
 * Keeps a dialog's merge time in step with its slider. On each value change it converts the slider
 * position to minutes, stores them in the shared IntRef and shows the formatted time in the dialog
 * text.
 */
package settings.tracking.ui

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.slider.Slider
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.databinding.DialogUpdateMergeTimeBinding
import moe.galraria.aluminium.features.settings.remote.tracking.ui.formatMergeTime
import moe.galraria.aluminium.features.settings.remote.tracking.ui.sliderToMinutes

class MergeTimeChangeListener(
  private val selectedTime: Ref.IntRef,
  private val binding: DialogUpdateMergeTimeBinding,
  private val activity: AppCompatActivity
) : Slider.OnChangeListener {
  override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
    // Runs for programmatic changes as well as user changes, since fromUser is not checked.
    selectedTime.element = sliderToMinutes(value)
    binding.text.text = formatMergeTime(activity.resources, sliderToMinutes(value))
  }
}
