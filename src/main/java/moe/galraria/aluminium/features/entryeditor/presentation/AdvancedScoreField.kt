/*
 * Holds one score's text field, slider and container view, with a formatter.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.view.View
import com.google.android.material.slider.Slider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import moe.galraria.aluminium.core.ui.view.TextInputTextField

data class AdvancedScoreField(
    val textField: TextInputTextField,
    val slider: Slider,
    val container: View
) {
    /**
     * Prints at most one decimal with a dot separator, so 7.0 shows as 7.
     */
    val decimalFormat: DecimalFormat = DecimalFormat("0.#", DecimalFormatSymbols(Locale.UK))
}
