package moe.galraria.aluminium.testing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Runs the stand-in web service (stubs/server) for one test and points the app's server URL at it. */
class StandInServer : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        System.setProperty("aluminium.serverUrl", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("aluminium.serverUrl")
        forgetWorkManager()
        forgetAccounts()
    }

    fun tokenFor(user: String): String = server.tokenFor(user)
}

/**
 * The OAuth redirect that the browser hands back to the app after the user signs in: the user taps
 * the welcome screen's log-in button, and the redirect carries the state of the sign-in URL that the
 * app opened.
 */
fun loginRedirect(token: String, expiresIn: Int = 3600): Intent {
    val welcome = org.robolectric.Robolectric.buildActivity(
        moe.galraria.aluminium.features.login.WelcomeActivity::class.java
    ).setup().get()
    waitUntil { welcome.supportFragmentManager.findFragmentByTag("IntroductionFragment")?.view != null }
    welcome.findViewById<android.view.View>(moe.galraria.aluminium.R.id.buttonLogin).performClick()
    val state = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!.getQueryParameter("state")
    return Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://login#access_token=$token&expires_in=$expiresIn&state=$state"))
}

/** Runs the main looper until [done] holds; network answers arrive on other threads meanwhile. */
fun waitUntil(timeoutMs: Long = 60_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** The texts that a view tree shows, in layout order: what a user reads on the screen. */
fun android.view.View.shownTexts(): List<String> = when {
    visibility != android.view.View.VISIBLE -> emptyList()
    this is android.widget.TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** Signs [user] in as the OAuth redirect does, and waits until the app has stored the account. */
fun StandInServer.logIn(user: String = "Tamsin") {
    val welcome = org.robolectric.Robolectric.buildActivity(
        moe.galraria.aluminium.features.login.WelcomeActivity::class.java, loginRedirect(tokenFor(user))
    ).setup().get()
    waitUntil { welcome.supportFragmentManager.findFragmentByTag("FragmentWelcome")?.view != null }
}

/**
 * WorkManager keeps its instance in statics that outlive a Robolectric test (its test helpers reset
 * them, but they aren't on the class path): forget it, so that the next test's app starts its own.
 */
fun forgetWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
    androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
}

/** The app's account store is one per process and outlives a Robolectric test: empty it. */
fun forgetAccounts() = runBlocking {
    val accounts = AccountMgmtImplNew(RuntimeEnvironment.getApplication())
    accounts.observeAccounts().first().forEach { accounts.removeAccount(it.userId) }
}

/** Clicks the nearest clickable view at or above the first text view that shows [text]. */
fun android.view.View.clickText(text: String, long: Boolean = false): Boolean {
    fun find(v: android.view.View): android.view.View? = when {
        v.visibility != android.view.View.VISIBLE -> null
        v is android.widget.TextView && v.text?.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: android.view.View? = find(this) ?: return false
    while (v != null && !(if (long) v.isLongClickable else v.isClickable)) v = v.parent as? android.view.View
    return v != null && (if (long) v.performLongClick() else v.performClick())
}
