/*
 * Shows a user's profile and routes its clicks, insets and state changes to small listener and
 * collector objects. onCreate lays the window out edge to edge, inflates the binding, and attaches
 * the click and long-press listeners, the app-bar offset listener and the view pager with its
 * tabs. It then starts collecting the view model's uiState, revealState and bannerRevealState
 * before asking for the user's details. The collectors call back into setHidden, showMessage,
 * showError and updateTabContent to switch between the profile and the message view. The companion
 * builds the intents that open this screen.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.getSystemService
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.listeners2.MultiActionListener
import app.ui.clicks.LongClickDispatcher
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.user.ProfileView
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.databinding.ActivityUserBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.convenience.showCopiedSnackbar
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.imageviewer.ImageViewerActivity
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.dialog.share.ShareContent
import moe.galraria.aluminium.ui.dialog.share.ShareSheet
import ui.user.UserActivityClickListener
import ui.user.UserActivityProvider

/**
 * A user's profile: header with banner, avatar, flairs and follow button, then the Overview and
 * Posts pages. Opened with the "UserID" and/or "Username" extras, or by a link
 * aluminium://anilist.co/user/<name or id>, which ViewModelExtrasProvider turns into the same
 * arguments.
 */
@AndroidEntryPoint
class UserActivity : Hilt_UserActivity() {

    @Inject
    lateinit var settings: Settings

    lateinit var binding: ActivityUserBinding

    val viewModel: UserViewModel by viewModels(
        extrasProducer = ViewModelDefaultExtras(ViewModelExtrasProvider(this))
    )

    /**
     * Built on first use, with the user id known at that moment; the state collector updates it.
     */
    val userProfileAdapter by lazy { UserActivityProvider(this, 0).invoke() as UserProfileAdapter }

    val appBarListener by lazy(UserAppBarListenerFactory(this))

    /**
     * Whether the banner is light, so the bars over it need dark icons. Null until a banner has
     * been measured.
     */
    var isDarkTheme: Boolean? = null

    /**
     * Set by updateUserLayout on its first run, so the avatar and banner are laid out only once.
     */
    var transparencyChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content draws behind the system bars; the insets listener below reports their height.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MultiActionListener(8, this))
        // Moves the toolbar below the status bar, since the content now draws behind it.
        binding.toolbar.applyInsetter {
            type(statusBars = true) {
                margin(top = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener(UserActivityClickListener(this, 0))
        binding.actionButton.setOnClickListener(UserActivityClickListener(this, 1))
        binding.aboutButton.setOnClickListener(UserActivityClickListener(this, 2))
        binding.followButton.setOnClickListener(FollowUserClickListener(this))
        binding.username.setOnLongClickListener(LongClickDispatcher(11, this))
        // Nothing opens until a user is loaded and has a large avatar. The URL goes in the "url"
        // extra that ImageViewerActivity reads.
        binding.avatar.setOnClickListener {
            viewModel.currentUser()?.avatar?.large?.let { startActivity(Intent(this, ImageViewerActivity::class.java).putExtra("url", it)) }
        }

        // This is the first access to the lazy appBarListener, so it is built here.
        binding.appBar.addOnOffsetChangedListener(appBarListener)

        // This is the first read of the lazy adapter, which happens before getUserDetails is
        // called.
        binding.viewPager.adapter = userProfileAdapter
        // The tabs take their titles and count from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(UserActivityTabListener(this))

        // The collectors are attached before the load request below and are bound to this
        // activity's lifecycle.
        viewModel.uiState.collectOnWith(this, ProfileStateCollector(this))
        viewModel.revealState.collectOnWith(this, RevealAnimationCollector(this))
        viewModel.bannerRevealState.collectOnWith(this, PairBindingCollector(this))

        viewModel.getUserDetails()
    }

    /**
     * True once the reveal transition has been started on the root.
     */
    fun hasRun(): Boolean = binding.root.tag == "done"

    /**
     * Shows or hides the message that replaces the profile of a blocked, private or failed user.
     */
    fun setHidden(isHidden: Boolean) {
        // Passing true hides the message view; updateTabContent does this once a user has loaded.
        binding.message.root.isVisible = !isHidden
    }

    fun showMessage(
        iconRes: Int,
        title: String,
        description: String,
        buttonText: String,
        onClick: (() -> Unit)?,
    ) {
        binding.message.icon.setImageResource(iconRes)
        binding.message.icon.isVisible = true
        binding.message.textTitle.text = title
        binding.message.textDescription.text = description
        binding.message.button.text = buttonText
        // A null onClick hides the button and also clears any earlier listener, since
        // setOnClickListener then receives null.
        binding.message.button.isVisible = onClick != null
        binding.message.button.setOnClickListener(onClick?.let { callback -> View.OnClickListener { callback() } })
    }

    fun showError(error: ReadableError, onRetry: () -> Unit) {
        // Hides any icon that an earlier showMessage left visible, and always offers a retry
        // button.
        binding.message.icon.isVisible = false
        binding.message.textTitle.text = error.title
        binding.message.textDescription.text = error.description
        binding.message.button.text = getString(R.string.Generic_label_TryAgainAction)
        binding.message.button.isVisible = true
        binding.message.button.setOnClickListener { onRetry() }
    }

    /**
     * The pages show only for a loaded user; the tabs only when there is more than one page.
     */
    fun updateTabContent() {
        val isUser = viewModel.uiState.value.data is ProfileView.User
        // The message is only ever hidden here, never shown, so in a non-user state it keeps
        // whatever showMessage or showError put there.
        if (isUser) setHidden(isHidden = true)
        binding.viewPager.isVisible = isUser
        // Example: a loaded user with one page shows the pager without tabs; with two pages, both
        // show.
        binding.tabLayout.isVisible = isUser && userProfileAdapter.count > 1
    }

    /**
     * Shares the profile link, by name when it is known and by id otherwise.
     */
    fun shareProfile() {
        val user = viewModel.currentUser()
        // Prefers the name, then the id; with neither known, the method returns without sharing. A
        // missing avatar is passed as an empty string.
        val nameOrId: Any = viewModel.username ?: viewModel.userId ?: return
        ShareSheet(this, ShareContent.User(nameOrId, user?.avatar?.large.orEmpty())).show()
    }

    /**
     * The viewer can't follow themself; on their own profile the button shares it instead.
     */
    fun handleSelfProfileClick() {
        shareProfile()
    }

    fun handleMenuAction() {
        binding.toolbar.showOverflowMenu()
    }

    /**
     * A long press on the username copies it.
     */
    fun onLongClick() {
        // Returns when no username is known, so nothing is copied.
        val name = viewModel.username ?: return
        getSystemService<ClipboardManager>()?.setPrimaryClip(ClipData.newPlainText("Username", name))
        binding.root.showCopiedSnackbar()
    }

    companion object {
        /**
         * Banner heights in pixels, without the status bar. A transparent avatar sits on a taller
         * banner.
         */
        val DEFAULT_BANNER_HEIGHT: Int get() = Helper.dpToPx(176).toInt()
        /**
         * Both heights are getters, recomputed through Helper.dpToPx on every read rather than
         * stored.
         */
        val TRANSPARENT_AVATAR_BANNER_HEIGHT: Int get() = Helper.dpToPx(224).toInt()

        /**
         * Example: createIntent(7) and createIntent(null, 7) both carry only "UserID" 7, while
         * createIntent("ann", 7) carries both extras.
         */
        @JvmStatic
        fun createIntent(userId: Int): IntentBlueprint<UserActivity> =
            IntentBlueprint(UserActivity::class.java, "UserID" to userId)

        /**
         * A null name opens the profile by id alone.
         */
        @JvmStatic
        fun createIntent(userName: String?, userId: Int): IntentBlueprint<UserActivity> =
            if (userName == null) createIntent(userId)
            else IntentBlueprint(UserActivity::class.java, "UserID" to userId, "Username" to userName)

        /**
         * forId, both forUser overloads and intentFor only forward to createIntent, so each gives
         * the same intent as its createIntent counterpart.
         */
        @JvmStatic
        fun forId(userId: Int) = createIntent(userId)

        @JvmStatic
        fun forUser(userId: Int) = createIntent(userId)

        @JvmStatic
        fun forUser(userName: String?, userId: Int) = createIntent(userName, userId)

        @JvmStatic
        fun intentFor(userName: String?, userId: Int) = createIntent(userName, userId)

        /**
         * The action button writes a status on the viewer's own profile and a message on anyone
         * else's.
         */
        @JvmStatic
        fun onActionButtonClick(activity: UserActivity) {
            // Passes the action button itself as the clicked view.
            UserActivityClickListener(activity, 3).onClick(activity.binding.actionButton)
        }

        @JvmStatic
        fun beginFadeTransition(activity: UserActivity, fade: Fade) {
            // Changes made to the root's views before the next frame are animated with the given
            // fade.
            TransitionManager.beginDelayedTransition(activity.binding.root, fade)
        }
    }
}
