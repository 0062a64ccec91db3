/*
 * After every edit, this caps a numeric field, passes its text to the sink and relabels it with a
 * plural suffix from the given resource. The body runs with the result of calling controller as
 * its receiver.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.PluralsRes
import app.editor.entry.EntryEditorLambda
import app.factory.ComponentFactory
import moe.galraria.aluminium.core.ui.view.TextField
import moe.galraria.aluminium.extensions.clampToMax

internal class NumberFieldTextWatcher(
    private val controller: ComponentFactory,
    private val textField: TextField,
    private val sink: EntryEditorLambda,
    @PluralsRes private val pluralResId: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        with(controller()) {
            // Limit to max value
            textField.clampToMax(999999999)

            // Pass the text on
            sink(textField.text)

            // The suffix is refreshed on every edit. For example, text "1" selects the singular
            // form, and unparseable text counts as 0.
            textField.suffixText =
                textField.resources.getQuantityString(
                    pluralResId,
                    textField.text?.toString()?.toIntOrNull() ?: 0,
                )
        }
    }
}
