package moe.galraria.aluminium.testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The semantics nodes of the Compose roots under this view, in tree order. */
fun View.composeNodes(): List<SemanticsNode> = when {
    this is RootForTest -> semanticsOwner.unmergedRootSemanticsNode.let { root ->
        generateSequence(listOf(root)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeNodes() }
    else -> emptyList()
}

private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

/** The texts that Compose content under this view shows. */
fun View.composeTexts(): List<String> = composeNodes().mapNotNull { it.text() }

/** Clicks the nearest clickable node that holds a text containing [part]. */
fun View.clickComposeText(part: String) {
    var node: SemanticsNode? = composeNodes().first { it.text()?.contains(part) == true }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}
