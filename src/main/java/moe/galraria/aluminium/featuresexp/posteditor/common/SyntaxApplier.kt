/*
 * Shared contract for toolbar formatting actions: edit the editor's text for a given non-negative
 * selection.
 */
package moe.galraria.aluminium.featuresexp.posteditor.common

import android.widget.EditText

interface SyntaxApplier {
  fun apply(editor: EditText, selection: EditorToolbar.TextSelection)
}
