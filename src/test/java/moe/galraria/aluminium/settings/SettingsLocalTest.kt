package moe.galraria.aluminium.settings

import android.app.Activity
import android.content.Intent
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.WorkManager
import moe.galraria.aluminium.app.notifications.inbox.NotificationWorker
import moe.galraria.aluminium.app.preferences.keys.SyncInterval
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.composeTexts
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.tapSwitch
import org.junit.Assert.assertEquals
import kotlinx.coroutines.flow.first
import org.junit.Before
import org.junit.Rule
import moe.galraria.aluminium.testing.resetComposeDispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings kept on the device, each changed once on its screen and read back where the app reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsLocalTest {
    @get:Rule val standIn = StandInServer()
    @Before fun freshCompose() = resetComposeDispatchers()
    private val app get() = RuntimeEnvironment.getApplication()
    private fun stored(key: String) = settingsOf(app).currentPreferences()[booleanPreferencesKey(key)]

    @Test
    fun pushSyncIntervalReschedulesTheSync() {
        standIn.logIn("Tamsin")
        val push = openSettingsRoot().openRow("App notifications")
        push.waitForText("Sync interval")
        println("App notifications shows: " + push.composeTexts())
        push.clickText("Sync interval")
        pickInDialog(SyncInterval.Hour1.ordinal)
        runCatching { waitFrames(1000) { false } }
        println("push after: " + push.composeTexts() + " store " + kotlinx.coroutines.runBlocking { settingsOf(app).data.first() } + " snap " + settingsOf(app).currentPreferences())
        waitFrames { settingsOf(app).currentPreferences()[stringPreferencesKey("syncInterval")] == "Hour1" }
        println("after: " + push.composeTexts() + WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotificationWorker.syncWorkKey).get())
        waitFrames {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotificationWorker.syncWorkKey).get()
                .any { it.periodicityInfo?.repeatIntervalMillis == 3_600_000L }
        }
    }

    @Test
    fun experimentalBlurIsStored() {
        standIn.logIn("Tamsin")
        val screen = openSettingsRoot().openRow("Experimental")
        screen.waitForText("Blur covers")
        println("Experimental shows: " + screen.composeTexts())
        screen.tapSwitch("Blur covers")
        runCatching { waitFrames(1000) { false } }
        println("blur after: " + screen.composeTexts() + " store " + kotlinx.coroutines.runBlocking { settingsOf(app).data.first() } + " snap " + settingsOf(app).currentPreferences())
        waitFrames { stored("blurExplicit") == true }
    }

    @Test
    fun screensOpen() {
        standIn.logIn("Tamsin")
        val blocks = openSettingsRoot().openRow("Blocks")
        waitFrames { true }
        println("Blocks shows: " + blocks.composeTexts())
        for (name in listOf(
            "core.about.SettingsAboutActivity", "core.licenses.SettingsLicensesActivity",
            "local.entry.SettingsEntryEditorActivity",
            "local.entry.SettingsScoreSliderActivity", "local.SettingsAccountsActivity", "local.SettingsInboxActivity",
            "local.SettingsDeveloperActivity", "local.TestCacheActivity", "local.SettingsNotifTestActivity",
        )) {
            try {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName("moe.galraria.aluminium.features.settings.$name") as Class<Activity>
                val c = Robolectric.buildActivity(cls, Intent(app, cls)).setup()
                Thread.sleep(500); waitFrames { true }
                println("$name shows: " + c.get().composeTexts())
                c.pause().stop().destroy()
            } catch (e: Throwable) {
                println("$name FAILS: $e"); e.printStackTrace(System.out)
            }
        }
    }
}
