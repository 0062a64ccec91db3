/*
 * Adds a one-character prefix at the start of the line holding the selection and can separate the
 * block from its neighbours with blank lines. findParagraphBounds locates the line between the
 * surrounding newlines; apply builds the replacement and writes it back with a single replace
 * call. The cursor is then moved past the inserted characters.
 */
package moe.galraria.aluminium.featuresexp.posteditor.common

import android.widget.EditText

abstract class ParagraphSyntaxApplier(
  private val prefix: Char,
  private val separateBlocks: Boolean
) : SyntaxApplier {
  
  private data class ParagraphBounds(
    val start: Int,
    val end: Int
  ) {
    companion object {
      /**
       * Start is just after the last newline before the selection start, or 0 if there is none;
       * end is the first newline at or after the selection end, or the text length. For "ab\ncd"
       * with the cursor at 4, the bounds are 3..5.
       */
      fun findParagraphBounds(text: CharSequence, selection: EditorToolbar.TextSelection): ParagraphBounds {
        val start = text.lastIndexOf('\n', selection.start - 1).let { exclusiveIndex ->
          if (exclusiveIndex == -1) 0 else exclusiveIndex + 1
        }
        val end = text.indexOf('\n', selection.end).let { if (it == -1) text.length else it }
        return ParagraphBounds(start, end)
      }
    }
  }
  
  override fun apply(editor: EditText, selection: EditorToolbar.TextSelection) {
    val cursorEnd = selection.end
    val bounds = ParagraphBounds.findParagraphBounds(editor.text, selection)
    val paragraphText = editor.text.substring(bounds.start, bounds.end)
    val firstChar = paragraphText.getOrNull(0)
    // Add a space after the prefix unless the paragraph already starts with the prefix or whitespace
    val leadingPrefix = when {
      firstChar == prefix -> prefix.toString()
      // An empty paragraph gives a null first character, so it also gets the prefix plus a space.
      firstChar?.isWhitespace() != true -> "$prefix "
      else -> prefix.toString()
    }
    // A newline is added when the character two before the line start is not a newline, meaning
    // the line above is not blank.
    val separatorPrefix = if (
      separateBlocks && bounds.start >= 2 && editor.text[bounds.start - 2] != '\n'
    ) "\n" else ""
    // Keep an empty line after the block unless the text ends here or one already follows
    val separatorSuffix = if (
      separateBlocks && bounds.end != editor.text.length && editor.text.getOrNull(bounds.end + 1) != '\n'
    ) "\n" else ""
    editor.text.replace(
      bounds.start,
      bounds.end,
      "$separatorPrefix$leadingPrefix$paragraphText$separatorSuffix"
    )
    // The cursor moves by the added separator and prefix; for example, cursor 4 with no separator
    // and "# " ends at 6.
    val newCursorPosition = cursorEnd + separatorPrefix.length
    editor.setSelection(newCursorPosition + leadingPrefix.length)
  }
}
