package moe.galraria.aluminium.settings

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import moe.galraria.aluminium.features.settings.SettingsActivity
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.composeTexts
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opens the settings root as the app does (SettingsNavClickListener's intent). */
fun openSettingsRoot(): SettingsActivity {
    val app = RuntimeEnvironment.getApplication()
    val root = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
    waitUntil { root.composeTexts().isNotEmpty() }
    return root
}

/** Taps the row showing [text] on [from] and builds the activity that the tap starts. */
fun Activity.openRow(text: String): Activity {
    waitUntil { composeTexts().any { text in it } }
    clickText(text)
    val intent = checkNotNull(shadowOf(this).nextStartedActivity) { "$text started nothing" }
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Picks entry [index] of the single-choice dialog that is showing. */
fun pickInDialog(index: Int) {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.listView.performItemClick(null, index, index.toLong())
}

/** Waits until the screen shows [text], and says what it shows when it never does. */
fun Activity.waitForText(text: String, timeoutMs: Long = 10_000) {
    try {
        waitUntil(timeoutMs) { composeTexts().any { text in it } }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" never shown; the screen shows ${composeTexts()} ${window.decorView.shownTexts()}", e)
    }
}
