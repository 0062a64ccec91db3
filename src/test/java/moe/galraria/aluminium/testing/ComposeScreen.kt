package moe.galraria.aluminium.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** The Compose nodes on an activity's screen (all its compose views), unmerged, in tree order. */
fun Activity.composeNodes(): List<SemanticsNode> {
    fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    return roots(window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
}

private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty() +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).map { it.text }

/** The texts that the activity's Compose content shows. */
fun Activity.composeTexts(): List<String> = composeNodes().flatMap { it.texts() }

/** Clicks what the user would tap to reach the text [text]: the nearest clickable node holding it. */
fun Activity.clickText(text: String) {
    val node = composeNodes().filter { n -> n.texts().any { text in it } }.firstNotNullOfOrNull { n ->
        generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }
    checkNotNull(node) { "nothing clickable holds $text" }.config[SemanticsActions.OnClick].action!!.invoke()
}

private fun Activity.switchBy(text: String): SemanticsNode {
    var node: SemanticsNode? = composeNodes().first { n -> n.texts().any { text in it } }
    while (node != null) {
        (listOf(node) + node.children).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            ?.let { return it }
        node = node.parent
    }
    error("no switch by $text")
}

/** Whether the switch (or checkbox) in the row that shows [text] is on. */
fun Activity.isSwitchOn(text: String): Boolean =
    switchBy(text).config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On

/** Taps the switch (or checkbox) in the row that shows [text]. */
fun Activity.tapSwitch(text: String) {
    switchBy(text).config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Robolectric keeps one class loader for the tests of a run, so Compose's main-thread dispatchers
 * (static and thread-local) outlive the test that made them, with a dispatch that the looper reset
 * dropped still marked as scheduled: nothing launched on them runs again and no frame recomposes.
 * Called before a test, this gives it fresh ones.
 */
fun resetComposeDispatchers() {
    val cls = androidx.compose.ui.platform.AndroidUiDispatcher::class.java
    (cls.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
    val main = cls.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
    if (!main.isInitialized()) return
    val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[kotlin.coroutines.ContinuationInterceptor]
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        cls.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
}
