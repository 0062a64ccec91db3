/*
 * Surrounds a selection with the same marker string on both sides; for a bare cursor, it inserts
 * both markers and places the cursor between them.
 */
package moe.galraria.aluminium.featuresexp.posteditor.common

import android.widget.EditText

abstract class InlineSyntaxApplier(private val openingSyntax: String) : SyntaxApplier {
  private val closingSyntax = openingSyntax
  override fun apply(
    editor: EditText,
    selection: EditorToolbar.TextSelection
  ) {
    with (selection) {
      if (start == end) {
        // With the cursor at 5 and "**", the text gets "****" at 5 and the cursor moves to 7.
        editor.text.insert(start, closingSyntax)
        editor.text.insert(start, openingSyntax)
        editor.setSelection(start + openingSyntax.length)
      } else {
        // The closing marker goes in first so that inserting at start does not shift the end
        // offset.
        editor.text.insert(end, closingSyntax)
        editor.text.insert(start, openingSyntax)
      }
    }
  }
}
