/*
 * Applies a fixed checked flag and enabled flag to a view, acting as a `(View) -> Unit` callback.
 * The mode picks the cast: 0 treats the view as a `MaterialRadioButton`, and every other value
 * treats it as a `MaterialSwitch`.
 */
package settings.compose

import android.view.View
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.radiobutton.MaterialRadioButton

internal class CheckedStateUpdater(
    private val mode: Int, // 0 = radio button, otherwise switch
    private val checked: Boolean,
    private val enabled: Boolean,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            // The cast throws `ClassCastException` if mode is 0 but the view is not a
            // `MaterialRadioButton`.
            0 -> (view as MaterialRadioButton).apply {
                // Only update the checked state when it differs.
                if (isChecked != checked) {
                    isChecked = checked
                }
                // The enabled state is written on every call, even when the checked state already
                // matched.
                isEnabled = enabled
            }

            1 -> (view as MaterialSwitch).apply {
                // Only update the checked state when it differs.
                if (isChecked != checked) {
                    isChecked = checked
                }
                isEnabled = enabled
            }

            else -> (view as MaterialSwitch).apply {
                if (isChecked != checked) {
                    isChecked = checked
                }
                isEnabled = enabled
            }
        }
    }
}
