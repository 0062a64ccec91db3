/*
 * Helpers that drive the settings screens the way a user reaches them: from the home activity's
 * main dialog, through Compose rows, dialog entries and waits for drawn frames. Each screen is
 * built with Robolectric from the intent that the previous tap started, so the helpers chain:
 * openSettingsRoot returns an activity whose openRow opens the next one. waitFrames moves the main
 * looper's clock forward, unlike a plain idle, so Compose can draw frames and timed work can
 * finish. waitForText turns that wait's timeout into a readable assertion, and clearSettings
 * empties the persisted preferences between tests.
 */
package moe.galraria.aluminium.settings

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.features.settings.SettingsActivity
import moe.galraria.aluminium.features.settings.core.about.SettingsAboutActivity
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.composeTexts
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.tapMainDialogRow
import moe.galraria.aluminium.testing.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opens the settings root as a user does: home's main dialog, its Settings row. */
fun openSettingsRoot(): SettingsActivity {
    // The home activity is built fresh, and the intent that its Settings row started becomes the
    // settings activity's launch intent, so the activity starts exactly as the tap asked.
    val intent = Robolectric.buildActivity(MainActivity::class.java).setup().get().tapMainDialogRow("Settings")
    val root = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    // Returns only once Compose has drawn at least one text, so callers can look for rows at once.
    waitFrames { root.composeTexts().isNotEmpty() }
    return root
}

/** Taps the row showing [text] on [from] and builds the activity that the tap starts. */
fun Activity.openRow(text: String): Activity {
    // Waits for the text first, since rows may appear only after later frames; the match is by
    // substring.
    waitFrames { composeTexts().any { text in it } }
    clickText(text)
    // nextStartedActivity takes the oldest unread intent off the activity's started queue, so each
    // start is seen once; a tap that started nothing fails here with the row's text in the
    // message.
    val intent = checkNotNull(shadowOf(this).nextStartedActivity) { "$text started nothing" }
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Picks entry [index] of the single-choice dialog that is showing. */
fun pickInDialog(index: Int) {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    // No item view is passed; the index serves as both the position and the id.
    dialog.listView.performItemClick(null, index, index.toLong())
}

/**
 * Runs the main looper, moving its clock on a frame at a time so that Compose draws new frames, until
 * [done] holds; network answers arrive on other threads meanwhile.
 */
fun waitFrames(timeoutMs: Long = 60_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Each pass moves the looper clock 20 ms and runs what falls due, so frame callbacks and
        // delayed tasks run; the deadline is in wall-clock time, so 60 s of real time bounds the
        // loop whatever the simulated clock reads.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // The short sleep lets other threads deliver their results before the next pass.
        Thread.sleep(10)
    }
}

/** Waits until the screen shows [text], and says what it shows when it never does. */
fun Activity.waitForText(text: String, timeoutMs: Long = 60_000) {
    try {
        waitFrames(timeoutMs) { composeTexts().any { text in it } }
    } catch (e: IllegalStateException) {
        // Lists both the Compose texts and the plain view texts, since a screen may mix the two.
        throw AssertionError("\"$text\" never shown; the screen shows ${composeTexts()} ${window.decorView.shownTexts()}", e)
    }
}

/** Clears the app's settings store, which outlives a test in this run, so the next test starts as a new user does. */
fun clearSettings() {
    kotlinx.coroutines.runBlocking {
        moe.galraria.aluminium.core.data.settings.settingsOf(RuntimeEnvironment.getApplication())
            .updateData { androidx.datastore.preferences.core.emptyPreferences() }
    }
}

/** Unlocks the developer options as a user does (eight taps on About's build date) and opens them from the settings root. */
fun openDeveloperOptions(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val about = Robolectric.buildActivity(SettingsAboutActivity::class.java, Intent(app, SettingsAboutActivity::class.java)).setup().get()
    about.waitForText("Build date")
    // The condition is never true, so each waitFrames times out after about 200 ms of real time
    // and throws; runCatching swallows that, leaving a pause with frames drawn between taps.
    repeat(8) { about.clickText("Build date"); runCatching { waitFrames(200) { false } } }
    about.waitForText("You are now a developer!")
    return openSettingsRoot().openRow("Developer options")
}
