/*
 * Renders every ProfileUiState onto the activity's views. A User profile fills the name, follow
 * button, toolbar menu and counts, while Blocked and Private profiles show a message instead. An
 * error becomes a full-screen retry screen when neither a profile nor a palette has loaded, and
 * otherwise a snackbar over the existing content. A User profile with an accent palette then has
 * its header, flairs, tabs and buttons colored, sets revealState's first flag and, when an avatar
 * is present, launches updateUserLayout. Each emission ends by refreshing the tab content.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Log
import android.view.View
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.saket.cascade.addMenuItemRes
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.text.spans.RoundedBackgroundSpan
import moe.galraria.aluminium.app.text.spans.appendFlair
import moe.galraria.aluminium.core.data.api.user.ProfileView
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.model.ProfileUiState
import moe.galraria.aluminium.ui.common.readableErrorMapper
import moe.galraria.aluminium.utils.res.createTextAppearanceSpan
import moe.galraria.aluminium.v1.core.ui.util.format.formatNumber
import ui.user.UserActivityTagUpdater

class ProfileStateCollector(
    private val activity: UserActivity
) : FlowCollector<ProfileUiState> {
    /**
     * Runs inside with(activity), so binding, viewModel and the helpers below belong to the
     * activity; every step reruns on each emission.
     */
    override suspend fun emit(uiState: ProfileUiState) = with(activity) {
        val isLoading = uiState.isLoading
        val error = uiState.error
        val profile = uiState.data
        val accentPalette = uiState.palette
        val avatar = uiState.avatar

        // The layout stays visible while loading or for a User; Blocked, Private or no profile
        // after loading hide it.
        binding.contentLayout.isVisible = isLoading || profile is ProfileView.User

        // The adapter is given the current user id and fully refreshed on every emission, whatever
        // the state.
        userProfileAdapter.userId = viewModel.userId
        userProfileAdapter.notifyDataSetChanged()

        if (profile is ProfileView.User) {

            val user = profile.user.user

            binding.username.text = user?.name
            binding.toolbarTitle.text = user?.name

            // The tag records whether an about text exists even when hasRun() is false and the
            // button's visibility is left alone.
            binding.aboutButton.tag = user?.about != null

            if(hasRun()) {
                binding.aboutButton.isInvisible = user?.about == null
            }

            // On the user's own profile, the follow button is checked and relabeled as the share
            // action, and the toolbar menu is emptied.
            if (viewModel.isSelf) {
                binding.followButton.isChecked = true
                binding.followButton.setText(R.string.Generic_label_ShareAction)
                binding.toolbar.menu.clear()
            } else {
                // A null user or a null flag counts as not following.
                val isFollowing = user?.isFollowing ?: false

                binding.followButton.isChecked = isFollowing
                binding.followButton.text = if (isFollowing) "Following" else "Follow"

                binding.toolbar.menu.run {
                    // Clearing first keeps repeated emissions from stacking duplicate share items.
                    clear()
                    addMenuItemRes(
                        R.string.Generic_label_ShareAction,
                        onClick = {
                            shareProfile()
                        }
                    )
                    
                    if(!hasRun()) {
                        // findViewById may return null, so the overflow button is hidden only if
                        // it is present.
                        binding.toolbar.findViewById<View?>(R.id.overflowActionButton)?.isVisible = false
                    }
                }
            }

            // Missing statistics show as 0, for example "0 anime".
            binding.animeCount.text = "${formatNumber(user?.statistics?.anime?.count ?: 0)} anime"
            binding.mangaCount.text = "${formatNumber(user?.statistics?.manga?.count ?: 0)} manga"
        } else if (profile is ProfileView.Blocked) {
            setHidden(isHidden = false)

            val userId = viewModel.userId
            val username = viewModel.username

            // Either the fixed id or the username "sampledev" selects the developer message, whose
            // title always uses "sampledev" rather than the stored username; userId is
            // null-checked first.
            if ((userId != null && userId == 206203) || viewModel.username == "sampledev") {
                showMessage(
                    iconRes = R.drawable.ic_block_24,
                    title = getString(R.string.UserProfile_message_Blocked_title, "sampledev"),
                    description = getString(R.string.UserProfile_message_Blocked_descriptionDev),
                    buttonText = "",
                    null,
                )
            } else {
                // Without a username, the title uses the unknown-user variant.
                showMessage(
                    iconRes = R.drawable.ic_block_24,
                    title = if (username == null) {
                        getString(R.string.UserProfile_message_Blocked_titleUnknown)
                    } else {
                        getString(R.string.UserProfile_message_Blocked_title, username)
                    },
                    description = getString(R.string.UserProfile_message_Blocked_description),
                    buttonText = "",
                    null,
                )
            }
        } else if (profile is ProfileView.Private) {
            setHidden(isHidden = false)

            // As with Blocked, the description switches to its unknown variant when username is
            // null.
            showMessage(
                iconRes = R.drawable.ic_lock_24,
                title = getString(R.string.UserProfile_message_Private_title),
                description = viewModel.username.let {
                    if (it == null) {
                        getString(R.string.UserProfile_message_Private_descriptionUnknown)
                    } else {
                        getString(R.string.UserProfile_message_Private_description, it)
                    }
                },
                buttonText = "",
                null,
            )
        }

        /** Failed to load this user. */
        if (error != null) {
            // A full error screen appears only when nothing has loaded yet; its retry recreates
            // the activity and so restarts the whole load.
            if (profile == null && accentPalette == null) {
                setHidden(isHidden = false)

                showError(
                    readableErrorMapper(this, error.toApiError())
                ) {
                    recreate()
                }
            } else {
                // When a profile or palette is already shown, only the short message appears, so
                // the content stays.
                binding.root.showSnackbar(
                    readableErrorMapper(this, error.toApiError()).shortMessage
                )
            }
        }

        // Styling needs both a User profile and a palette; without a palette the views keep their
        // current colors.
        if (profile is ProfileView.User) {
            if (accentPalette != null) {
                // Setting background and text colors from the accent palette.
                val topBackgroundColor = accentPalette.primary
                val topBackgroundOnColor = accentPalette.onPrimary

                val flairColor = accentPalette.flair
                val flairOnColor = accentPalette.onFlair

                binding.collapsingToolbar.setBackgroundColor(topBackgroundColor)
                binding.collapsingToolbar.setContentScrimColor(topBackgroundColor)
                binding.toolbarTitle.setTextColor(topBackgroundOnColor)
                binding.username.setTextColor(topBackgroundOnColor)
                binding.animeCount.setTextColor(topBackgroundOnColor)
                binding.mangaCount.setTextColor(topBackgroundOnColor)

                // Flairs come from viewModel.currentUser(), not from the profile in this state,
                // and are skipped when it returns null.
                val user = viewModel.currentUser()
                if (user != null) {
                    val isFollower = user.isFollower
                    val userRoles = user.moderatorRoles
                    val donatorTier = user.donatorTier
                    val donatorBadge = user.donatorBadge

                    Log.d("TAG", "tier $donatorTier | badge $donatorBadge")

                    // Any role, a positive donator tier or isFollower being true shows flairs.
                    // Example: no roles, a null tier (read as 0) and a null isFollower give false.
                    val hasFlairs = when {
                        !userRoles.isNullOrEmpty() -> true
                        (donatorTier ?: 0) > 0 -> true
                        isFollower == true -> true
                        else -> false
                    }

                    Log.d("TAG", "user has flairs? $hasFlairs")

                    // The text is built as an optional "Follows you" chip and a space, then the
                    // role and donator flairs from appendFlair, then a trailing space.
                    val flairs = SpannableStringBuilder().apply {
                        if (isFollower == true) {
                            inSpans(
                                createTextAppearanceSpan(R.attr.textAppearanceFlair),
                                RoundedBackgroundSpan(
                                    context = activity,
                                    splitNumbers = false,
                                    textColor = flairOnColor,
                                    backgroundColor = flairColor,
                                )
                            ) {
                                append("Follows you")
                            }
                            append(" ")
                        }

                        appendFlair(
                            activity,
                            userRoles?.filterNotNull()?.toSet() ?: emptySet(),
                            donatorTier ?: 0,
                            donatorBadge,
                            flairColor,
                            flairOnColor,
                            accentPalette.flairVariant,
                        )

                        append(" ")
                    }

                    // One immutable copy is shared by the header and toolbar flair views, so both
                    // show the same text.
                    val flairSpanned = SpannedString(flairs)
                    Log.d("TAG", "flairs: $flairSpanned")

                    binding.flairText.text = flairSpanned
                    binding.toolbarFlairText.text = flairSpanned

                    // Both runnables are posted to the same view, so the visibility change runs
                    // before UserActivityTagUpdater.
                    binding.flairText.post {
                        binding.flairText.isVisible = hasFlairs
                    }
                    binding.flairText.post(UserActivityTagUpdater(activity, isFollower == true))
                }

                // Give tab layout some of the background color.
                binding.accentText.setTextColor(accentPalette.button)
                binding.tabLayout.setBackgroundColor(topBackgroundColor)
                binding.tabLayout.setSelectedTabIndicatorColor(accentPalette.onPrimary)
                // Unselected tabs use onPrimary at 54% alpha, and the selected tab uses full
                // onPrimary.
                binding.tabLayout.setTabTextColors(
                    with(Helper) { topBackgroundOnColor.withAlpha(.54F) },
                    topBackgroundOnColor,
                )

                // The first matching state wins: checked uses buttonVariant, and any other enabled
                // state uses solidInverse.
                binding.followButton.backgroundTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_enabled),
                    ),
                    intArrayOf(
                        accentPalette.buttonVariant,
                        accentPalette.solidInverse,
                    )
                )

                // Text follows the same state order: checked uses onPrimary, and unchecked enabled
                // uses onButton.
                binding.followButton.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_enabled),
                        ),
                        intArrayOf(
                            topBackgroundOnColor,
                            accentPalette.onButton,
                        )
                    )
                )

                binding.aboutButton.setTextColor(topBackgroundOnColor)
                // Stroke and ripple both use the container color at 12% alpha.
                binding.aboutButton.strokeColor = with(Helper) { accentPalette.container.withAlpha(0.12f) }.colorStateList()
                binding.aboutButton.rippleColor = with(Helper) { accentPalette.container.withAlpha(0.12f) }.colorStateList()

                appBarListener.applyThemeColors()

                // revealState's first flag is set only once a palette has been applied.
                viewModel.revealState.update { it.copy(first = true) }

                // No avatar means no layout update. updateUserLayout suspends, so it runs in
                // lifecycleScope; it also returns at once after its first run, so later emissions
                // do not redo it.
                avatar?.let {
                    lifecycleScope.launch {
                        updateUserLayout(
                            avatarBitmap = it,
                            bannerUrl = profile.user.user?.bannerImage
                        )
                    }
                }

            }
        }

        // Runs for every state, including loading, errors and hidden profiles.
        updateTabContent()
    }
}
