/*
 * Performs one of three UI steps on a reply editor screen, picked by count: 0 toggles the drag
 * handle, 1 shortens the comment preview to three lines, and any other value opens the keyboard on
 * the editor. Each instance runs one fixed step, so a caller creates one instance per step.
 */
package app.browse.args

import androidx.core.view.isVisible
import moe.galraria.aluminium.core.ui.util.Keyboard
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity

class EditorRunnable(private val activity: ReplyEditorActivity, private val count: Int) : Runnable {

    override fun run() {
        val editorActivity = activity
        when (count) {
            0 -> {
                editorActivity.binding.dragHandle.isVisible = editorActivity.binding.fullComment.lineCount > 3
            }

            1 -> {
                if (editorActivity.binding.fullComment.lineCount > 3) {
                    // keep only the first three lines of the referenced comment
                    val lineStart = editorActivity.binding.commentPreview.layout.getLineStart(0)
                    val lineEnd = editorActivity.binding.commentPreview.layout.getLineEnd(2)
                    editorActivity.binding.commentPreview.setText(editorActivity.model.reference?.body?.substring(lineStart, lineEnd)?.trim())
                }
            }

            else -> {
                val editor = editorActivity.binding.editor
                Keyboard.show(editorActivity, editor)
            }
        }
    }

}
