/*
 * Supplies one editor object or action for a ReplyEditorActivity, chosen by kind: a Markwon
 * instance, a send call, a Markwon-backed editor, or a formatting toolbar bound to the editor
 * field.
 */
package app.browse.args

import moe.galraria.aluminium.app.text.markwon.buildMarkwon
import moe.galraria.aluminium.app.text.markwon.createEditor
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.featuresexp.posteditor.common.EditorToolbar
import app.notifications.NotificationFactories

class ReplyEditorSupplier(private val activity: ReplyEditorActivity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            0 -> {
                buildMarkwon(activity, true)
            }

            1 -> {
                activity.send()
                Unit
            }

            2 -> {
                // Reading markwon creates the instance on first use.
                createEditor(activity, activity.markwon)
            }

            else -> {
                val edittext = activity.binding.editor
                val editableFactory = NotificationFactories(15)
                // The factory is called inside the lambda, so the toolbar gets a fresh result each
                // time it asks instead of one shared value.
                EditorToolbar(edittext) { editableFactory.invoke() }
            }
        }
    }

}
