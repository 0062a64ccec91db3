/*
 * Reads and taps what tests see on screen, for both Compose content and plain views. Compose
 * content is read through the unmerged semantics tree of each Compose root under a view, so every
 * text node counts; plain views are read through shownTexts. Clicking climbs from the node holding
 * a text to the nearest ancestor with a click action, the one a finger on that text would reach.
 * resetComposeDispatchers and animationsOff keep Compose running and able to go idle across tests
 * that share one class loader. tapMainDialogRow opens the home's account dialog and taps one of
 * its rows.
 */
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
import androidx.compose.ui.state.ToggleableState

/** The Compose nodes under this view (all its Compose roots), unmerged, in tree order. */
fun View.composeNodes(): List<SemanticsNode> = when (this) {
    is RootForTest -> semanticsOwner.getAllSemanticsNodes(false)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeNodes() }
    else -> emptyList()
}

/**
 * Only this activity's window is searched; dialogs have windows of their own.
 */
fun Activity.composeNodes() = window.decorView.composeNodes()

/**
 * A node's texts are its Text entries plus its EditableText, so a text field's contents count as
 * shown text.
 */
private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty() +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).map { it.text }

/** The texts that Compose content under this view shows. */
fun View.composeTexts(): List<String> = composeNodes().flatMap { it.texts() }

fun Activity.composeTexts() = window.decorView.composeTexts()

/** Like [shownTexts], and also the texts that Compose content inside the tree draws. */
fun View.screenTexts(): List<String> = when {
    // An invisible or gone view hides its whole subtree.
    visibility != View.VISIBLE -> emptyList()
    // Tested before ViewGroup because a Compose root is itself a ViewGroup; its texts come from
    // semantics, not from its child views.
    this is RootForTest -> composeTexts()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).screenTexts() }
    else -> shownTexts()
}

/** Runs the main looper until the screen of [view] shows a text containing [part]. */
fun waitForText(view: () -> View, part: String) = try {
    // The view is a supplier, read again on every poll, so a tree replaced in the meantime is
    // still found; the match is by substring.
    waitUntil { view().screenTexts().any { part in it } }
} catch (e: IllegalStateException) {
    // Turns the timeout into an AssertionError that lists what the screen did show.
    throw AssertionError("\"$part\" not shown; the screen shows: ${view().screenTexts()}", e)
}

fun waitForText(activity: Activity, part: String) = waitForText({ activity.window.decorView }, part)

/** Clicks what the user would tap to reach the text [part]: the nearest clickable node holding it. */
fun View.clickComposeText(part: String) {
    // Candidates are the nodes whose text contains part, in tree order; each walk up starts at the
    // node itself and stops at the first node with a click action, and the first candidate to
    // reach one wins.
    val node = composeNodes().filter { n -> n.texts().any { part in it } }.firstNotNullOfOrNull { n ->
        generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }
    // Invoking the semantics action runs the click handler directly, without touch events.
    checkNotNull(node) { "nothing clickable holds $part" }.config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * The extension and this function would both compile to a static method taking a View and a
 * String, so this one needs its own JVM name.
 */
@JvmName("clickComposeTextIn")
fun clickComposeText(view: View, label: String) = view.clickComposeText(label)

fun Activity.clickText(text: String) = window.decorView.clickComposeText(text)

private fun Activity.switchBy(text: String): SemanticsNode {
    // first throws if no node holds the text.
    var node: SemanticsNode? = composeNodes().first { n -> n.texts().any { text in it } }
    // At each level the node and its direct children are checked, so a switch that sits beside the
    // text in the same row is found once the walk reaches the row.
    while (node != null) {
        (listOf(node) + node.children).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            ?.let { return it }
        node = node.parent
    }
    // The walk went past the root without finding a toggle.
    error("no switch by $text")
}

/** Whether the switch (or checkbox) in the row that shows [text] is on. */
fun Activity.isSwitchOn(text: String): Boolean =
    switchBy(text).config[SemanticsProperties.ToggleableState] == ToggleableState.On

/** Taps the switch (or checkbox) in the row that shows [text]. */
fun Activity.tapSwitch(text: String) {
    // Runs the toggle node's own click action; the config lookup throws if the node has none.
    switchBy(text).config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Robolectric keeps one class loader for the tests of a run, so Compose's main-thread dispatchers
 * (static and thread-local) outlive the test that made them, with a dispatch that the looper reset
 * dropped still marked as scheduled: nothing launched on them runs again and no frame recomposes.
 * Called before a test, this gives it fresh ones.
 */
fun resetComposeDispatchers() {
    // The fields are reached by reflection under their compiled names; removing the thread-local's
    // value makes the next access on this thread create a new dispatcher.
    val cls = androidx.compose.ui.platform.AndroidUiDispatcher::class.java
    (cls.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
    // Main\$delegate holds the lazy behind Main; if it was never created, there is nothing stale
    // to reset.
    val main = cls.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
    if (!main.isInitialized()) return
    // The dispatcher is the context's continuation interceptor.
    val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[kotlin.coroutines.ContinuationInterceptor]
    // Clearing both flags lets the next dispatch schedule a trampoline and a frame again.
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        cls.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
}

/** Sets the animator scale to 0: Compose's endless animations (squiggles, animated rows) then stop, so the looper can go idle. */
fun animationsOff() = android.provider.Settings.Global.putFloat(
    org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

/**
 * On the home tab, taps the toolbar's Account action, then the row of the main dialog that shows [row];
 * returns the intent that the tap starts.
 */
fun moe.galraria.aluminium.MainActivity.tapMainDialogRow(row: String): android.content.Intent? {
    val account = ArrayList<View>()
    // findViewsWithText adds views whose text contains the word, ignoring case; the wait ends once
    // one exists.
    waitUntil { window.decorView.findViewsWithText(account, "Account", View.FIND_VIEWS_WITH_TEXT); account.isNotEmpty() }
    account.first().performClick()
    // A supplier, so each poll reads the newest dialog.
    val dialog = { org.robolectric.shadows.ShadowDialog.getLatestDialog() }
    // The rowManage view marks the dialog's content as inflated.
    waitUntil { dialog()?.isShowing == true && dialog().findViewById<View>(moe.galraria.aluminium.R.id.rowManage) != null }
    // Matches a plain text view whose text equals row exactly and clicks its nearest clickable
    // ancestor.
    check(dialog().window!!.decorView.clickText(row)) { "no row $row" }
    // Null when the tap started no activity.
    return org.robolectric.Shadows.shadowOf(application).nextStartedActivity
}
