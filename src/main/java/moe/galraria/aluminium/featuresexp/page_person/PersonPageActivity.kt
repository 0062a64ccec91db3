/*
 * Builds a profile page for either a character or a staff member, using a person object that the
 * view model loads from the launching intent. onCreate first reads that person to fill the header
 * card, then attaches the collapsing app bar, the favorite button and the tab pager. After that,
 * four view-model flows (UI state, content, favorite and color) each update their own part of the
 * screen. loadPerson returns a Left or a Right value whose branches expose the same fields, so
 * every read here is a two-branch when. The binding must be inflated before the offset listener is
 * attached, because that listener reads it.
 */
package moe.galraria.aluminium.featuresexp.page_person

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.CircularPropagation
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import coil.load
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.app.wrapper.Left
import moe.galraria.aluminium.app.wrapper.Right
import moe.galraria.aluminium.databinding.ActivityPersonPageBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.animateColor
import moe.galraria.aluminium.dev.convenience.collectOn
import moe.galraria.aluminium.extensions.toColorStateList
import moe.galraria.aluminium.extensions.setupLayoutTransition
import moe.galraria.aluminium.featuresexp.page_person.model.PersonType
import moe.galraria.aluminium.featuresexp.page_person.model.PersonUiModel
import moe.galraria.aluminium.featuresexp.page_person.model.displayName
import moe.galraria.aluminium.ui.AppBarDefaults
import moe.galraria.aluminium.ui.common.AppBarOffsetRatioChangeListener
import moe.galraria.aluminium.ui.common.CustomAppBarBehavior
import moe.galraria.aluminium.ui.common.converter
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView
import moe.galraria.aluminium.ui.common.animation.animateToggle
import moe.galraria.aluminium.v1.core.ui.util.format.formatNumber
import moe.galraria.aluminium.dev.getChildOrNull
import moe.galraria.aluminium.dev.setHidden
import moe.galraria.convenience.resolveColor

/**
 * Hilt injects this activity through the generated Hilt_PersonPageActivity superclass, which also
 * provides the view model used by viewModels().
 */
@AndroidEntryPoint
class PersonPageActivity : Hilt_PersonPageActivity() {

    /**
     * Assigned in onCreate before any listener or collector that uses it is registered, and
     * reading it earlier throws.
     */
    lateinit var binding: ActivityPersonPageBinding

    val viewModel: PersonPageViewModel by viewModels()

    /**
     * Lazy, so viewModel.personId is first read when the adapter is attached to the pager in
     * onCreate.
     */
    private val pagerAdapter: PersonPagerAdapter by lazy { PersonPagerAdapter(viewModel.personId, supportFragmentManager) }

    /**
     * Keeps lastShown so the fade animations start only when the ratio crosses 0.7, not on every
     * offset callback.
     */
    private val offsetListener = object : AppBarOffsetRatioChangeListener() {

        private var lastShown = true

        override fun onOffsetRatioChanged(appBarLayout: AppBarLayout, ratio: Float) {
            // For example, going from 0.65 to 0.72 flips show to false and fades both header views
            // to 0 over 300 ms, once.
            val show = ratio < 0.7f
            if (show != lastShown) {
                binding.mediaLinearLayout.animate()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setDuration(300)
                    .alpha(if (show) 1f else 0f)
                    .start()
                binding.imageBackground.animate()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setDuration(300)
                    .alpha(if (show) 1f else 0f)
                    .start()
                lastShown = show
            }

            // Fade the toolbar title in between the two app bar thresholds
            val collapsedAlpha = AppBarDefaults.collapsedAlpha.toFloat()
            val expandedAlpha = AppBarDefaults.expandedAlpha.toFloat()
            // Clamps the ratio between collapsedAlpha and expandedAlpha and maps that span to
            // 0..1. With 0.2 and 0.8, a ratio of 0.5 gives (0.5 - 0.2) / 0.6 = 0.5, any ratio at
            // or below 0.2 gives 0, and any ratio at or above 0.8 gives 1.
            val titleAlpha = max(0f, min(ratio, expandedAlpha) - collapsedAlpha) / (expandedAlpha - collapsedAlpha)
            binding.toolbarTitle.alpha = titleAlpha
        }
    }

    companion object {
        /**
         * Puts the id, the JSON-encoded object and PersonType under the keys PersonID, Person and
         * Type.
         */
        fun intentForCharacter(character: Character) = IntentBlueprint<PersonPageActivity>(
            PersonPageActivity::class.java,
            "PersonID" to character.id,
            "Person" to Json.encodeToString(Character.serializer(), character),
            "Type" to PersonType.Character
        )

        fun intentForStaff(staff: Staff) = IntentBlueprint<PersonPageActivity>(
            PersonPageActivity::class.java,
            "PersonID" to staff.id,
            "Person" to Json.encodeToString(Staff.serializer(), staff),
            "Type" to PersonType.Staff
        )
    }

    /**
     * Deferred because the activity's resources cannot be read while its fields are being
     * initialized, before onCreate runs.
     */
    private val backgroundColorLazy = lazy { getColor(R.color.color_scrim) }
    private val backgroundColor: Int get() = backgroundColorLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the layout draws edge to edge, under the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        // Only the image URL is needed here, so color extraction can start before the views exist.
        val imageUrl = when (val data = viewModel.loadPerson()) {
            is Left -> data.value.image
            is Right -> data.value.image
        }

        // Launched in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch { viewModel.createColor(imageUrl) }

        //Bindings#

        binding = ActivityPersonPageBinding.inflate(layoutInflater)
        // Shared-element transitions match views by name, so this must equal the name set on the
        // source screen's view for the same person id.
        binding.imagePicture.transitionName = "character${viewModel.personId}"

        setContentView(binding.root)

        // finishAfterTransition plays the shared-element transition in reverse instead of closing
        // at once.
        binding.toolbar.setNavigationOnClickListener { finishAfterTransition() }

        // Every item falls to else and returns false, so no menu click is consumed.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                else -> false
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)

        // Replaces the default app bar behavior with CustomAppBarBehavior.
        binding.appBarLayout.updateLayoutParams<CoordinatorLayout.LayoutParams> { behavior = CustomAppBarBehavior() }
        // A transparent scrim keeps the collapsing toolbar from painting a solid color over the
        // header as it collapses.
        binding.ctl.setContentScrimColor(Color.TRANSPARENT)

        //Info Card#

        val character = viewModel.loadPerson()

        binding.imagePicture.load(
            when (character) {
                is Left -> character.value.image
                is Right -> character.value.image
            }
        )

        binding.textName.text = when (character) {
            is Left -> character.value.name.userPreferred
            is Right -> character.value.name.userPreferred
        }

        binding.toolbarTitle.text = when (character) {
            is Left -> character.value.name.userPreferred
            is Right -> character.value.name.userPreferred
        }

        binding.textNativeName.text = when (character) {
            is Left -> character.value.name.displayName
            is Right -> character.value.name.displayName
        }
        // The view is hidden only when displayName is null, so an empty name still leaves it
        // visible.
        binding.textNativeName.isVisible = when (character) {
            is Left -> character.value.name.displayName
            is Right -> character.value.name.displayName
        } != null

        val isBlocked = when (character) {
            is Left -> character.value.isFavoriteBlocked
            is Right -> character.value.isFavoriteBlocked
        }

        // When favoriting is blocked, the header loses its bottom margin and the favorite button
        // is hidden.
        if (isBlocked) {
            binding.imageBackground.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = 0
                binding.buttonFavorite.setHidden(true)
            }
        }

        // Sets a ColorDrawable background, which the color collector below casts to read the
        // starting color of its animation.
        binding.imageBackground.setBackgroundColor(backgroundColor)

        // A ColorStateList takes the first entry whose states match, so the checked entry must
        // come before the empty array, which matches every state.
        binding.buttonFavorite.backgroundTintList =
            arrayOf(
                intArrayOf(android.R.attr.state_checked) to resolveColor(R.attr.colorPinkContainer),
                intArrayOf() to resolveColor(R.attr.colorPink)
            ).toColorStateList()

        val buttonFColors = arrayOf(
            intArrayOf(android.R.attr.state_checked) to resolveColor(R.attr.colorOnPinkContainer),
            intArrayOf() to resolveColor(R.attr.colorOnPink)
        ).toColorStateList()

        binding.buttonFavorite.setTextColor(buttonFColors)
        binding.buttonFavorite.iconTint = buttonFColors

        (binding.buttonFavorite.parent as ViewGroup).setupLayoutTransition(700)

        // Seeds the checked state from the current value so the favorite collector skips the
        // toggle animation on its first emission.
        binding.buttonFavorite.isChecked = viewModel.favorite.value
        binding.buttonFavorite.setOnClickListener(FavoriteClickListener(this))

        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        viewModel.uiState.collectOn(this) { uiState ->
            if (uiState.isLoading) binding.progressLinear.show() else binding.progressLinear.hide()

            // Each error shows a snackbar whose retry action calls loadData again.
            uiState.error?.let { error ->
                showTryAgainSnackbarOnView(binding.root, converter(this, error)) { viewModel.loadData() }
            }
        }

        // Null content is ignored. The tab flags are then set only for the variant that has data,
        // so a Character never shows staff tabs and the reverse.
        viewModel.content.collectOn(this) { content ->
            if (content == null) return@collectOn

            // Show only the tabs that have content
            pagerAdapter.showRolesTab = content is PersonUiModel.Character && content.media.isNotEmpty()
            pagerAdapter.showVoiceActorsTab =
                content is PersonUiModel.Character && content.uniqueStaff.isNotEmpty()
            pagerAdapter.showStaffRolesTab = content is PersonUiModel.Staff && content.staffRoles.isNotEmpty()
            pagerAdapter.showVaRolesTab = content is PersonUiModel.Staff && content.voiceActorRoles.isNotEmpty()
            pagerAdapter.showCharactersTab = content is PersonUiModel.Staff && content.characters.isNotEmpty()
            val transition = Fade(Fade.IN)
            val propagation = CircularPropagation()
            propagation.setPropagationSpeed(0.8f)
            transition.propagation = propagation
            // Takes the first tab view from the tab strip, if both levels exist, as the origin of
            // the circular fade. Its rectangle is captured when the content is emitted.
            val voiceActorView = (binding.tabLayout.getChildOrNull(0) as ViewGroup?)?.getChildOrNull(0)
            val epicenterCallback = if (voiceActorView != null) {
                val epicenter = Rect()
                voiceActorView.getGlobalVisibleRect(epicenter)

                object : Transition.EpicenterCallback() {
                    override fun onGetEpicenter(transition: Transition): Rect? {
                        return epicenter
                    }
                }
            } else {
                // Without a tab view, the epicenter is a zero-width rectangle at the tab layout's
                // left edge, so the fade spreads from the left.
                object : Transition.EpicenterCallback() {
                    override fun onGetEpicenter(transition: Transition): Rect? {
                        val epicenter = Rect()
                        binding.tabLayout.getGlobalVisibleRect(epicenter)
                        epicenter.right = epicenter.left

                        return epicenter
                    }
                }
            }
            transition.epicenterCallback = epicenterCallback

            // Must be called before notifyDataSetChanged so the tab changes that follow are
            // animated.
            TransitionManager.beginDelayedTransition(binding.root, transition)

            pagerAdapter.notifyDataSetChanged()
        }

        // The toggle animation runs only when the button's state differs from the new value, for
        // example after a click.
        viewModel.favorite.collectOn(this) { value ->
            if (binding.buttonFavorite.isChecked != value) {
                Log.d("person page", "isFavorite")
                animateToggle(binding.buttonFavorite, value)
            }

            binding.buttonFavorite.isChecked = value
            binding.buttonFavorite.text = buildString {
                if (!value) {
                    append(getString(R.string.label_action_Favorite))
                } else {
                    append(getString(R.string.label_IsFavorite))
                }
                // Reads the favorite count from the person object. With a count of 0 the suffix is
                // left out; otherwise the label becomes, for example, "<label> · " followed by
                // formatNumber(1200).
                val contentFavorite = when (val data = viewModel.loadPerson()) {
                    is Left -> data.value.favorites
                    is Right -> data.value.favorites
                }

                if (contentFavorite != 0) {
                    append(" · ")
                    val contentF = when (val data = viewModel.loadPerson()) {
                        is Left -> data.value.favorites
                        is Right -> data.value.favorites
                    }
                    append(formatNumber(contentF))
                }
            }
        }

        // Null colors are skipped. Otherwise the background animates over 250 ms from its current
        // ColorDrawable color to the new one.
        viewModel.color.collectOn(this) { color ->
            if (color == null) return@collectOn

            val animator = animateColor(
                (binding.imageBackground.background as ColorDrawable).color to color,
                250
            ) { col ->
                binding.imageBackground.setBackgroundColor(col)
            }

            animator.interpolator = FastOutSlowInInterpolator()
            animator.start()

        }
    }

}
