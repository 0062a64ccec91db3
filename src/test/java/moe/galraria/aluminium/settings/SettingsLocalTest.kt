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
import moe.galraria.aluminium.testing.isSwitchOn
import moe.galraria.aluminium.features.settings.local.SettingsInboxActivity
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity
import org.robolectric.Shadows.shadowOf
import moe.galraria.aluminium.features.settings.core.about.SettingsAboutActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import kotlinx.coroutines.flow.first
import org.junit.After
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
    @After fun newUserSettings() = clearSettings()
    private val app get() = RuntimeEnvironment.getApplication()
    private fun stored(key: String) = settingsOf(app).currentPreferences()[booleanPreferencesKey(key)]

    @Test
    fun pushSyncIntervalReschedulesTheSync() {
        standIn.logIn("Tamsin")
        val push = openSettingsRoot().openRow("App notifications")
        push.waitForText("Sync interval")
        push.clickText("Sync interval")
        pickInDialog(SyncInterval.Hour1.ordinal)
        waitFrames { settingsOf(app).currentPreferences()[stringPreferencesKey("syncInterval")] == "Hour1" }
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
        screen.tapSwitch("Blur covers")
        waitFrames { stored("blurExplicit") == true }
    }

    @Test
    fun inboxGroupLikesIsStored() {
        standIn.logIn("Tamsin")
        val inbox = Robolectric.buildActivity(SettingsInboxActivity::class.java, Intent(app, SettingsInboxActivity::class.java)).setup().get()
        inbox.waitForText("Group likes")
        assertTrue(inbox.isSwitchOn("Group likes"))
        inbox.tapSwitch("Group likes")
        waitFrames { stored("notifGroupLikes") == false }
    }

    @Test
    fun aboutUnlocksTheDeveloperScreen() {
        standIn.logIn("Tamsin")
        val about = Robolectric.buildActivity(SettingsAboutActivity::class.java, Intent(app, SettingsAboutActivity::class.java)).setup().get()
        about.waitForText("Build date")
        repeat(8) { about.clickText("Build date"); runCatching { waitFrames(200) { false } } }
        about.waitForText("You are now a developer!")
        waitFrames { stored("devOptions") == true }
        val developer = openSettingsRoot().openRow("Developer options")
        val tester = developer.openRow("Notification tester")
        tester.waitForText("New follower")
        tester.clickText("New follower")
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        waitFrames { notifications.allNotifications.isNotEmpty() }
    }

    @Test
    fun licencesOpenFromAbout() {
        standIn.logIn("Tamsin")
        val about = Robolectric.buildActivity(SettingsAboutActivity::class.java, Intent(app, SettingsAboutActivity::class.java)).setup().get()
        about.openRow("Open-Source Licenses").waitForText("Apollo Kotlin")
    }

    @Test
    fun accountsListsEachSignedInUserAndAddsByOAuth() {
        standIn.logIn("Tamsin")
        standIn.logIn("Corvid")
        val accounts = Robolectric.buildActivity(SettingsAccountsActivity::class.java, Intent(app, SettingsAccountsActivity::class.java)).setup().get()
        accounts.waitForText("Corvid")
        accounts.waitForText("Tamsin")
        while (shadowOf(app).nextStartedActivity != null) Unit
        accounts.clickText("Add account")
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.startsWith("https://anilist.co/api/v2/oauth/authorize"))
    }
}
