/*
 * Supplies thread editor actions chosen by arg. 0 saves the thread through the view model and
 * returns Unit, and 1 builds a Markwon instance for the activity. 2 creates the editor from the
 * activity's editorHelper value, and any other value builds an EditorToolbar on the editor
 * binding.
 */
package app.forum.callbacks

import app.factory.ComponentFactory
import kotlin.jvm.functions.Function0
import moe.galraria.aluminium.app.text.markwon.buildMarkwon
import moe.galraria.aluminium.app.text.markwon.createEditor
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity
import moe.galraria.aluminium.featuresexp.posteditor.common.EditorToolbar

class ThreadEditorCallback(
    private val activity: ThreadEditorActivity,
    private val arg: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (arg) {
        0 -> {
            activity.viewModel.saveThread()
            Unit
        }
        1 -> buildMarkwon(activity, true)
        2 -> activity.run {
            val tempMarkwon = editorHelper.value
            createEditor(activity, tempMarkwon)
        }

        else -> activity.run {
            // The lambda defers ComponentFactory(22) until the toolbar calls it.
            EditorToolbar(binding.editor) { ComponentFactory(22).invoke() }
        }
    }
}
