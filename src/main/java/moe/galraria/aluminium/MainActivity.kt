/*
 * Hosts the main screen: a bottom navigation bar over one container that holds five tab fragments,
 * with one shown and the rest hidden. onCreate first needs an active user id or a successful
 * account switch; otherwise it opens WelcomeActivity and stops. It then checks the current
 * account's session expiry in a coroutine, builds or restores the fragments, and wires the bar so
 * a selection hides the current fragment and shows the chosen one. currentTab and
 * isBottomNavVisible are shared state: the tab listener, hideBottomNav, showBottomNav and
 * onSaveInstanceState read or write them, and the same bundle keys link onSaveInstanceState to
 * onCreate's restore.
 */
package moe.galraria.aluminium

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.postDelayed
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.solriria.datastore.getEnum
import moe.galraria.aluminium.app.preferences.keys.AutoDismiss
import moe.galraria.aluminium.app.preferences.keys.DarkTheme
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.databinding.ActivityMainBinding
import moe.galraria.aluminium.databinding.DialogAccountLogOutBinding
import moe.galraria.aluminium.dev.convenience.HasSnackbarAnchor
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.dev.instantiateFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseFragment
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.aluminium.features.login.WelcomeActivity
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedFragment
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.core.data.accounts.AccountsLeft
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2Fragment
import moe.galraria.aluminium.v1.features.push.clear.dismissMatchingNotifications
import moe.galraria.aluminium.v1.util.currentTimeSeconds
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.getDrawableCompat
import moe.galraria.convenience.resolveInterpolator

/**
 * The lateinit fragment fields are assigned only after the login check in onCreate passes, so an
 * early return there leaves them unset.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), HasSnackbarAnchor {

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var entryCache: CacheDbRepository

    /**
     * The Lazy itself is kept so getMainViewModel can be called from helpers and coroutines; the
     * model is created on first access and scoped to this activity.
     */
    private val viewModelLazy = viewModels<MainViewModel>()
    fun getMainViewModel() = viewModelLazy.value

    private val fragmentSavedStates = SparseArray<Fragment.SavedState>()

    /**
     * Assigned at the top of onCreate, before any other code here reads it.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Each tab fragment is created once and then only hidden or shown, so its views and state
     * survive while another tab is visible.
     */
    lateinit var homeFragment: HomeFragment
    lateinit var exploreFragment: ExploreFragment
    lateinit var forumFragment: ForumBrowseFragment
    lateinit var playgroundFragment: ForumBrowse2Fragment
    lateinit var postsFragment: Fragment

    /**
     * Menu item id of the visible tab, which currentFragment maps to a fragment; it is restored
     * from CurrentTabKey.
     */
    private var currentTab: Int = R.id.home
    /**
     * Holds the requested state rather than the animation's progress, since hide and show set it
     * as soon as they are called.
     */
    private var isBottomNavVisible = true

    /**
     * Returns the bar so snackbars are placed above it rather than behind it.
     */
    override fun getAnchorView(): View = binding.bottomNav

    /**
     * Any id not listed throws IllegalStateException, so every item the bar can select must appear
     * here. Example: selecting explore sets currentTab to R.id.explore, and this returns
     * exploreFragment.
     */
    fun currentFragment(): Fragment = when (currentTab) {
        R.id.home -> homeFragment
        R.id.playground -> playgroundFragment
        R.id.explore -> exploreFragment
        R.id.forum -> forumFragment
        R.id.posts -> postsFragment
        else -> error("No such fragment")
    }

    /**
     * Slides the bar down by its own height over 250 ms, so it ends just below its laid-out
     * position.
     */
    fun hideBottomNav() {
        binding.bottomNav.run {
            clearAnimation()
            animate()
                .apply {
                    duration = 250
                    // The height is read at call time; before layout it is 0 and the bar does not
                    // move.
                    translationY(binding.bottomNav.height.toFloat())
                    interpolator =
                        resolveInterpolator(Interpolator.emphasizedAccelerateInterpolator)
                }
            // Matches the 250 ms slide so the bar only becomes INVISIBLE once it is off-screen,
            // unless showBottomNav has brought it back meanwhile; INVISIBLE still keeps its layout
            // space.
            postDelayed(250) { if (!isBottomNavVisible) binding.bottomNav.visibility = View.INVISIBLE }

            isBottomNavVisible = false
        }
    }

    /**
     * Makes the bar VISIBLE before animating because an earlier hide may have set it INVISIBLE;
     * the slide back to 0 takes 500 ms, twice the hide duration.
     */
    fun showBottomNav() {
        binding.bottomNav.run {
            clearAnimation()
            binding.bottomNav.visibility = View.VISIBLE
            animate()
                .apply {
                    duration = 500
                    translationY(0f)
                    interpolator =
                        resolveInterpolator(Interpolator.emphasizedDecelerateInterpolator)
                }

            // Set at call time, so a delayed callback still pending from hideBottomNav sees true
            // and leaves the bar visible.
            isBottomNavVisible = true
        }
    }

    /**
     * Removes the account through the view model and restarts the UI based on which accounts
     * remain.
     */
    suspend fun logOutAccount(account: Account) {
        when (val response = getMainViewModel().accountMgmt.removeAccount(account.userId)) {
            is Either.Left -> {
                // what??? no such account? how did we get here in the first place?
                val reason = response.value
            }

            is Either.Right -> when (response.value) {
                // finishAffinity closes this task's activities, then a fresh MainActivity starts
                // and runs the login check in onCreate again.
                AccountsLeft.LastAccountRemoved -> {
                    finishAffinity()
                    startActivity(Intent(this, MainActivity::class.java))
                }
                AccountsLeft.SwitchedToAnotherAccount -> {
                    // Starts on the UI thread; NEW_TASK together with CLEAR_TASK replaces the
                    // whole task with a single new MainActivity.
                    runOnUiThread {
                        startActivity(
                            Intent(this, MainActivity::class.java)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The order matters: the new active id is stored first, then the cache is invalidated, then
     * recreate rebuilds the activity so onCreate reads the new account.
     */
    fun switchAccountTo(accountId: Int) {
        lifecycleScope.launch {
            getMainViewModel().accountMgmt.setActiveId(accountId)
            getMainViewModel().cacheDbRepository.invalidate()
            recreate()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Lets content draw behind the system bars, so the layouts must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(
            window, false
        )
        super.onCreate(bundle)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Marks the start for the timing logged at the end of onCreate, which excludes inflation
        // and setContentView.
        val startMark = TimeSource.Monotonic.markNow()

        // Blocks the main thread until the id is read, because the login decision must come before
        // any fragment is set up.
        val userId = runBlocking { getMainViewModel().getUserId() }
        // restore from earlier session?
        // show nothing if we failed to restore
        if (userId == null && !runBlocking { getMainViewModel().trySwitchAccounts() }) {
            // we got nothing
            startActivity(Intent(this, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            // Returning here skips all fragment setup, so the lateinit fragment fields stay
            // unassigned.
            return
        }

        // Runs after onCreate returns; it takes only the first emitted account and does nothing if
        // that account is null.
        lifecycleScope.launch {
            val account = this@MainActivity.getMainViewModel().accountMgmt.currentAccount().first()
                ?: return@launch

            // Times are compared in seconds, and an expiry equal to the current second already
            // counts as expired.
            if (account.expiresAt <= currentTimeSeconds()) {
                val dialogBinding =
                    DialogAccountLogOutBinding.inflate(LayoutInflater.from(this@MainActivity))
                dialogBinding.avatar.load(account.avatar)
                dialogBinding.title.text = "Session expired"
                dialogBinding.body.text = "Your session has expired. You will have to log in again."
                // Any dismissal, not only the OK button, logs the account out, because the
                // positive button has no listener and closing the dialog fires the dismiss
                // listener.
                MaterialAlertDialogBuilder(
                    this@MainActivity,
                    R.style.ThemeOverlay_Aluminium_MaterialAlertDialog_Centered
                )
                    .setPositiveButton(R.string.Generic_label_OkAction, null)
                    .setOnDismissListener { lifecycleScope.launch { logOutAccount(account) } }
                    .setView(dialogBinding.root)
                    .show()
            } else {
                // When the session is valid, only a Failure cache state is invalidated; any other
                // state is kept.
                val cacheState = entryCache.state.value
                if (cacheState is Response.Failure) {
                    entryCache.invalidate()
                }
            }
        }

        // restored instance when there is one, a new one otherwise
        fun <F : Fragment> inflateFragment(
            fallback: () -> F,
            name: String,
        ): F = bundle?.let { instantiateFragment(it, name) as F? } ?: fallback()

        // These names must match the keys used in onSaveInstanceState, or a new fragment is
        // silently created. Example: on first launch the bundle is null and HomeFragment() is
        // built; on restore the saved instance is returned.
        homeFragment = inflateFragment({ HomeFragment() }, "HomeFragment")
        exploreFragment = inflateFragment({ ExploreFragment() }, "ExploreFragment")
        forumFragment = inflateFragment({ ForumBrowseFragment() }, "ForumFragment")
        playgroundFragment = inflateFragment({ ForumBrowse2Fragment() }, "PlaygroundFragment")
        postsFragment = inflateFragment<Fragment>({ FeedFragment() }, "PostsFragment")
        // The defaults apply both when the bundle is null and when the key is missing.
        currentTab = bundle?.getInt("CurrentTabKey", R.id.home) ?: R.id.home
        isBottomNavVisible = bundle?.getBoolean("BottomNavKey", true) ?: true

        // debug log
        Log.d("onCreate isBottomNavVisible", "$isBottomNavVisible")

        // Fragments are added only on a fresh start; on restore, the fragment manager brings them
        // back along with their hidden state.
        if (bundle == null) {
            supportFragmentManager.commit {
                add(R.id.fragmentContainer, homeFragment, "HomeFragment")
                hide(homeFragment)

                add(R.id.fragmentContainer, exploreFragment, "ExploreFragment")
                hide(exploreFragment)

                add(R.id.fragmentContainer, forumFragment, "ForumFragment")
                hide(forumFragment)

                add(R.id.fragmentContainer, postsFragment, "PostsFragment")
                hide(postsFragment)

                add(R.id.fragmentContainer, playgroundFragment, "PlaygroundFragment")
                hide(playgroundFragment)

                // All five fragments are added hidden in one transaction and only the current tab
                // is shown, so other tabs never appear even briefly.
                show(currentFragment())
            }
        }

        // hide uses the old currentTab before it is updated, and show then uses the new one;
        // returning true marks the item as selected.
        binding.bottomNav.setOnItemSelectedListener { item ->
            supportFragmentManager.commit {
                hide(currentFragment())
                currentTab = item.itemId
                show(currentFragment())
            }
            true
        }
        // An empty reselect listener makes tapping the current tab do nothing, instead of running
        // the selection listener again.
        binding.bottomNav.setOnItemReselectedListener { }

        if (!Features.isExploreEnabled) {
            // Removing the menu item only hides the entry; the fragment is still created and
            // added.
            binding.bottomNav.menu.removeItem(R.id.explore)
        }

        binding.bottomNav.menu.removeItem(R.id.playground)

        // null stops the bar from tinting the icons, so the drawables keep their own colours.
        binding.bottomNav.itemIconTintList = null

        // Deferred to a later UI-thread pass instead of running inside onCreate; onResume repeats
        // it every time the activity returns to the front.
        binding.bottomNav.post { dismissMatchingNotifications(this, AutoDismiss.OnApp) }

        lifecycleScope.launch {
            // Only the Licorice theme, while dark mode is active, swaps in the black bar
            // background; every other case keeps the layout's background.
            if (!isDarkThemeActive()) return@launch

            val darkTheme = settings.getEnum<DarkTheme>().first()

            if (darkTheme == DarkTheme.Licorice) {
                binding.bottomNav.background = getDrawableCompat(R.drawable.bg_bottom_nav_black)
            }
        }

        Log.d(
            "Aluminium",
            "main took ${startMark.elapsedNow().toLong(DurationUnit.MILLISECONDS)}ms"
        )
    }

    override fun onResume() {
        super.onResume()

        dismissMatchingNotifications(this, AutoDismiss.OnApp)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // debug log
        Log.d("onSaveInstanceState isBottomNavVisible", "$isBottomNavVisible")
        // These keys must match the ones read in onCreate, which fall back to home and visible
        // when a key is absent.
        outState.putBoolean("BottomNavKey", isBottomNavVisible)
        outState.putInt("CurrentTabKey", currentTab)
        // Skipped when onCreate returned early, because the fragment fields were never assigned in
        // that case.
        if (this::homeFragment.isInitialized) {
            supportFragmentManager.putFragment(outState, "HomeFragment", homeFragment)
            supportFragmentManager.putFragment(outState, "ExploreFragment", exploreFragment)
            supportFragmentManager.putFragment(outState, "ForumFragment", forumFragment)
            supportFragmentManager.putFragment(outState, "PlaygroundFragment", playgroundFragment)
            supportFragmentManager.putFragment(outState, "PostsFragment", postsFragment)
        }
        Log.d("MainActivity", "onSaveInstanceState")
        // Called last so the values put above are in the bundle that gets saved.
        super.onSaveInstanceState(outState)
    }

    companion object
}
