package app.browse.args

import io.noties.markwon.Markwon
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
                activity.buildMarkwon(default = true)
            }

            1 -> {
                activity.performAction()
                // Returns Unit so every branch fits the shared Any? result.
                Unit
            }

            2 -> {
                // Reading markwonLazy.value creates the instance on first use; the cast fails if
                // it holds anything but Markwon.
                activity.createEditor(activity.markwonLazy.value as Markwon)
            }

            else -> {
                val edittext = activity.binding.editor
                val editableFactory = NotificationFactories(15)
                EditorToolbar(edittext, editableFactory)
            }
        }
    }

}
