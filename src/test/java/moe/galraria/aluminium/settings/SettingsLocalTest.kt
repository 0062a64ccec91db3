/*
 * Changes settings kept on the device, one screen at a time, and checks each change where the app
 * consumes it. Those places are the preferences store, WorkManager's unique sync work, posted
 * notifications, started intents, the blocks DataStore and the account list. Screens are reached
 * either through openSettingsRoot and openRow or by building an activity with Robolectric and
 * setup(). Outgoing navigation is observed with shadowOf(...).nextStartedActivity, which pops
 * started intents one at a time, so earlier intents must be drained before the one under test is
 * read. Store state is reset after each test by clearSettings, and compose dispatchers are reset
 * before each test.
 */
package moe.galraria.aluminium.settings

import moe.galraria.aluminium.testing.animationsOff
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
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity
import org.robolectric.Shadows.shadowOf
import moe.galraria.aluminium.features.settings.core.about.SettingsAboutActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import kotlinx.coroutines.flow.first
import org.junit.After
import moe.galraria.aluminium.features.settings.core.donate.SettingsDonateActivity
import moe.galraria.aluminium.features.settings.local.TestCacheActivity
import androidx.compose.ui.text.AnnotatedString
import androidx.work.NetworkType
import moe.galraria.aluminium.testing.composeNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksActivity
import moe.galraria.aluminium.core.presentation.SelectSheet
import org.robolectric.shadows.ShadowDialog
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
    /**
     * A getter, so each use asks RuntimeEnvironment for the current test's application instead of
     * keeping one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /** Taps the first button that follows the text [name] on screen (a row's close or remove button). */
    private fun Activity.clickButtonAfter(name: String) {
        val nodes = composeNodes()
        // indexOfFirst gives -1 when no node carries the text, and drop(-1) then throws
        // IllegalArgumentException, which fails the calling test.
        val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
        // The search starts at the text node itself, so a clickable text node would be tapped
        // instead of the button after it. first throws when nothing clickable follows. action!!()
        // invokes the click lambda directly.
        nodes.drop(at).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
    }
    /**
     * Reads a boolean key from the current preferences. The result is null when the key has never
     * been written, so comparing with true or false also checks that a write happened.
     */
    private fun stored(key: String) = settingsOf(app).currentPreferences()[booleanPreferencesKey(key)]

    @Test
    fun pushSyncIntervalMeteredAndBatteryRescheduleTheSync() {
        standIn.logIn("Tamsin")
        val push = openSettingsRoot().openRow("App notifications")
        push.waitForText("Sync interval")
        push.clickText("Sync interval")
        // The index is SyncInterval.Hour1's ordinal, so the dialog rows must follow the enum's
        // order.
        pickInDialog(SyncInterval.Hour1.ordinal)
        // The interval is stored as the enum constant's name in a string key, not as its ordinal.
        waitFrames { settingsOf(app).currentPreferences()[stringPreferencesKey("syncInterval")] == "Hour1" }
        waitFrames {
            // get() blocks on WorkManager's future. The expected period is 60 × 60 × 1000 =
            // 3,600,000 ms, one hour, which shows the work was rescheduled with the new interval.
            WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotificationWorker.syncWorkKey).get()
                .any { it.periodicityInfo?.repeatIntervalMillis == 3_600_000L }
        }
        // Both switches are tapped before one combined wait. The final work must require only a
        // connected network, not an unmetered one, and must not require a battery that is not low.
        push.tapSwitch("Sync on metered network")
        push.tapSwitch("Sync when battery is low")
        waitFrames {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotificationWorker.syncWorkKey).get()
                .any { it.constraints.requiredNetworkType == NetworkType.CONNECTED && !it.constraints.requiresBatteryNotLow() }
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
    fun inboxGroupLikesIsStoredAndShown() {
        standIn.logIn("Tamsin")
        // Reaches the options screen the way a user does. The test builds the inbox, runs its
        // toolbar item titled "Options", checks the started intent's target, and builds that
        // activity from the same intent. single fails if no item or more than one item has that
        // title.
        fun openFromInbox(): Activity { // the inbox toolbar's Options item
            val inbox = Robolectric.buildActivity(NotificationActivity::class.java, Intent(app, NotificationActivity::class.java)).setup().get()
            val menu = inbox.binding.toolbar.menu
            menu.performIdentifierAction((0 until menu.size()).map(menu::getItem).single { it.title == "Options" }.itemId, 0)
            val intent = shadowOf(inbox).nextStartedActivity
            assertEquals(SettingsInboxActivity::class.java.name, intent.component!!.className)
            return Robolectric.buildActivity(SettingsInboxActivity::class.java, intent).setup().get().apply { waitForText("Group likes") }
        }
        val options = openFromInbox()
        // The switch starts on, so one tap must store false.
        assertTrue(options.isSwitchOn("Group likes"))
        options.tapSwitch("Group likes")
        // Both the stored value and the on-screen switch must change, not only one of them.
        waitFrames { stored("notifGroupLikes") == false && !options.isSwitchOn("Group likes") }
        // A second instance reads the stored value fresh, which shows the off state survives
        // beyond the screen that set it.
        val again = openFromInbox()
        waitFrames { !again.isSwitchOn("Group likes") }
    }

    @Test
    fun aboutUnlocksTheDeveloperScreen() {
        standIn.logIn("Tamsin")
        val developer = openDeveloperOptions()
        // Reaching the developer screen must also have persisted devOptions as true.
        assertEquals(true, stored("devOptions"))
        val tester = developer.openRow("Notification tester")
        tester.waitForText("New follower")
        tester.clickText("New follower")
        // The shadow of the system NotificationManager lists what the app posted, so the tester
        // row's tap is seen as a posted notification.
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
    fun aboutLinkRowsOpenGitHubAndThePlayStore() {
        standIn.logIn("Tamsin")
        val about = Robolectric.buildActivity(SettingsAboutActivity::class.java, Intent(app, SettingsAboutActivity::class.java)).setup().get()
        about.waitForText("Report bugs or request features")
        for ((row, url) in listOf("GitHub" to "https://github.com/example-user/example-app", "Play Store" to "https://play.google.com/store/apps/details?id=com.example.app")) {
            about.clickText(row)
            // Each click starts exactly one view intent, popped here. Comparing pairs checks
            // action and address in one assertion.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to url, started.action to started.dataString)
        }
    }

    @Test
    fun accountsListsEachSignedInUserAndAddsByOAuth() {
        standIn.logIn("Tamsin")
        standIn.logIn("Corvid")
        val accounts = Robolectric.buildActivity(SettingsAccountsActivity::class.java, Intent(app, SettingsAccountsActivity::class.java)).setup().get()
        accounts.waitForText("Corvid")
        accounts.waitForText("Tamsin")
        // Drains intents queued while logging in and opening the screen, so the next read returns
        // the one started by Add account.
        while (shadowOf(app).nextStartedActivity != null) Unit
        accounts.clickText("Add account")
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.startsWith("https://anilist.co/api/v2/oauth/authorize"))
    }

    @Test
    fun blocksAddAndRemoveAThreadAndAUser() {
        standIn.logIn("Tamsin")
        val blocks = openSettingsRoot().openRow("Blocks") as SettingsBlocksActivity
        // Both block kinds start from the same "Add thread" button, and a dialog row then chooses
        // between thread and user. The sheet's view must exist before its field is filled. Because
        // results arrive after the query is set, the click itself is the condition being waited
        // on.
        fun pick(row: String, query: String, result: String) {
            blocks.waitForText("Add thread")
            blocks.clickText("Add thread")
            ShadowDialog.getLatestDialog().window!!.decorView.clickText(row)
            waitFrames { blocks.supportFragmentManager.fragments.any { it is SelectSheet && it.view != null } }
            val sheet = blocks.supportFragmentManager.fragments.filterIsInstance<SelectSheet>().single()
            sheet.field.setText(query)
            waitFrames { sheet.recyclerView.clickText(result) }
            blocks.waitForText(result)
        }
        pick("Block a thread", "Veyra finale", "Lanterns of Veyra finale thoughts")
        pick("Block a user's threads", "Corvid", "Corvid")
        // The filters are read straight from the view model's DataStore. first() takes its current
        // value without subscribing further.
        val filters = blocks.viewModel.dataStore
        kotlinx.coroutines.runBlocking { filters.data.first() }.let { f ->
            assertEquals(listOf(3001), f.excludedThreads.list.map { it.threadId })
            assertEquals(listOf(2), f.excludedUsers.list.map { it.userId })
        }
        for (name in listOf("Lanterns of Veyra finale thoughts", "Corvid")) { // each row's close button follows its text
            blocks.clickButtonAfter(name)
            waitFrames { name !in blocks.composeTexts() }
        }
        // After both close buttons, neither list may keep an entry.
        kotlinx.coroutines.runBlocking { filters.data.first() }.let { f ->
            assertTrue(f.excludedThreads.list.isEmpty() && f.excludedUsers.list.isEmpty())
        }
    }

    @Test
    fun accountsRemovesAnAccount() {
        standIn.logIn("Tamsin")
        standIn.logIn("Corvid")
        val accounts = Robolectric.buildActivity(SettingsAccountsActivity::class.java, Intent(app, SettingsAccountsActivity::class.java)).setup().get()
        accounts.waitForText("Corvid")
        // The close button following the name belongs to that account's row.
        accounts.clickButtonAfter("Corvid")
        waitFrames { "Corvid" !in accounts.composeTexts() }
        // The account manager's first emission is the current list, which must hold only the
        // remaining account.
        val left = kotlinx.coroutines.runBlocking { accounts.accountMgmt.observeAccounts().first() }
        assertEquals(listOf("Tamsin"), left.map { it.username })
    }

    @Test
    fun donateShowsNoOptionsUnpaid() {
        // the squiggle below the options animates forever unless animations are off
        animationsOff()
        standIn.logIn("Tamsin")
        // the developer's row of the about screen (the main dialog's About row) opens it: MenuAction 3
        val about = Robolectric.buildActivity(SettingsAboutActivity::class.java, Intent(app, SettingsAboutActivity::class.java)).setup().get()
        // The row is found by its label text, and the activity it opens must be the donate screen.
        val donate = about.openRow("Alex Rivera")
        assertTrue(donate is SettingsDonateActivity)
        donate.waitForText("No donation options available")
    }

    @Test
    fun developerCacheTestWritesAndWatchesKeyOne() {
        standIn.logIn("Tamsin")
        val screen = openDeveloperOptions().openRow("Cache test")
        assertTrue(screen is TestCacheActivity)
        screen.waitForText("Write")
        // Fills the first two editable fields in screen order, the key with "1" and the value with
        // "x". zip stops at the shorter list, so any further fields are left untouched.
        screen.composeNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .zip(listOf("1", "x")) { field, text -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        waitFrames(2_000) { "x" in screen.composeTexts() }
        screen.clickText("Write")
        // After Write, the watched key's line shows the value just written.
        screen.waitForText("key '1' : x")
    }
}
