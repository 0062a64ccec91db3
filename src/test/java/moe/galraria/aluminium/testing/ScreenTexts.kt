package moe.galraria.aluminium.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Like [shownTexts], and also the texts that Compose content inside the tree draws. */
fun View.screenTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is RootForTest -> semanticsOwner.unmergedRootSemanticsNode.texts()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).screenTexts() }
    else -> emptyList()
}

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

/** Runs the main looper until the screen of [view] shows a text containing [part]. */
fun waitForText(view: () -> View, part: String) = try {
    waitUntil { view().screenTexts().any { part in it } }
} catch (e: IllegalStateException) {
    throw AssertionError("\"$part\" not shown; the screen shows: ${view().screenTexts()}", e)
}

/** Taps the Compose element inside [view] that shows [label], as a finger on it would. */
fun clickComposeText(view: View, label: String) {
    fun find(v: View): SemanticsNode? = when (v) {
        is RootForTest -> v.semanticsOwner.unmergedRootSemanticsNode.let { root ->
            fun walk(n: SemanticsNode): SemanticsNode? =
                n.takeIf { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }
                    ?: n.children.firstNotNullOfOrNull(::walk)
            walk(root)
        }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var node = find(view) ?: throw AssertionError("\"$label\" not shown")
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: throw AssertionError("\"$label\" can't be tapped")
    node.config[SemanticsActions.OnClick].action!!.invoke()
}
