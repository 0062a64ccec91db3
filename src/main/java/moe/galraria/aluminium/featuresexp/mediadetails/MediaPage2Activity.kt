/*
 * Shows the details page for one media entry. The view model's extras are built from the link that
 * opened the activity. onCreate inflates the layout, attaches listeners, asks the view model to
 * query the media, and then observes its LiveData and flows. Those observers update the edit-entry
 * button's label and icon, the colors and the favorite toggle. The companion object builds launch
 * intents under the "MediaID" key, fills a label/value row and copies the title to the clipboard.
 */
package moe.galraria.aluminium.featuresexp.mediadetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.getSystemService
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.callbacks.ListenerDispatcher
import app.callbacks2.MediaPageClickListener
import app.callbacks2.MediaPageHandler
import app.callbacks2.MediaPageLongClickListener
import app.callbacks2.MediaPageMenuListener
import app.callbacks2.MediaPageSupplier
import app.frame.MultiCallback
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaListStatusExt
import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.databinding.ActivityMediaPageBinding
import moe.galraria.aluminium.databinding.MoleculeSubjectTraitBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.convenience.showCopiedSnackbar
import moe.galraria.aluminium.featuresexp.imageviewer.SafeClickListener
import moe.galraria.aluminium.featuresexp.imageviewer.TabbedImageViewerActivity
import moe.galraria.aluminium.ui.common.CustomAppBarBehavior
import moe.galraria.aluminium.v1.core.ui.util.interceptBundle
import moe.galraria.aluminium.v1.features.push.clear.putNotificationAction
import moe.galraria.convenience.getDrawable as getDrawableCompat

@AndroidEntryPoint
class MediaPage2Activity : Hilt_MediaPage2Activity() {

    /**
     * The extrasProducer runs only when the view model is first created, on its first access in
     * onCreate. Example: for a path of media/123/name, the segment "123" is the first one that
     * parses, so 123 is put under "MediaID". If no segment is numeric, no id is put at all.
     */
    val viewModel by viewModels<MediaPage2ViewModel>(
        extrasProducer = interceptBundle {
            // The notification action is added only when the intent carries data.
            intent?.data?.let { putNotificationAction(it) }
            // The media id is the first numeric path segment of the opening link
            "MediaID" { key ->
                intent?.data?.pathSegments
                    ?.firstNotNullOfOrNull { it.toIntOrNull() }
                    ?.let { putInt(key, it) }
            }
        }
    )

    /**
     * registerForActivityResult must be called before the activity reaches STARTED. Doing it in a
     * property initializer runs it during construction, which meets that rule.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ListenerDispatcher(13, MediaPageHandler(this, 0))::onActivityResult
    )

    /**
     * Both suppliers run on the first access to .value, which happens in onCreate once binding
     * exists. Their results are cast there to MediaAppBarListener and MediaPagePagerAdapter, so
     * any other type would throw ClassCastException.
     */
    internal val appBarListenerLazy = lazy(MediaPageSupplier(this, 4))
    private val pagerAdapterLazy = lazy(MediaPageSupplier(this, 5))

    // binding
    internal lateinit var binding: ActivityMediaPageBinding

    /**
     * These getters read binding on every call. They throw UninitializedPropertyAccessException if
     * used before onCreate assigns binding.
     */
    private val scrollView get() = binding.scrollView
    internal val toolbar get() = binding.header.toolbar
    internal val textTitle get() = binding.header.textTitle
    private val buttonEditEntry get() = binding.header.buttonEditEntry
    internal val buttonFavorite get() = binding.header.buttonFavorite

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 30 and above, the window no longer fits system windows. The insets are then
        // handled by the listener set on scrollView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // edge to edge
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        super.onCreate(savedInstanceState)

        // ---------- Views ----------

        binding = ActivityMediaPageBinding.inflate(layoutInflater)

        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(
            scrollView,
            MultiCallback(4)
        )

        // ---------- Listeners ----------
        supportFragmentManager.setFragmentResultListener(
            "Message",
            this,
            MediaPageMenuListener(this)
        )

        toolbar.setNavigationOnClickListener(MediaPageClickListener(this, 0))

        toolbar.setOnMenuItemClickListener(MediaPageMenuListener(this))

        // The colors item is only kept when dev options are enabled
        lifecycleScope.launch {
            // first() waits for one emission of the dev-options setting and then stops collecting.
            // Turning the option on or off later does not change the menu while this screen stays
            // open.
            val result = settingsOf(this@MediaPage2Activity).observeBoolean(DevOptions).first()
            if (!result) {
                toolbar.menu.removeItem(R.id.colors)
            }
        }

        binding.header.appBarLayout.addOnOffsetChangedListener(appBarListenerLazy.value as MediaAppBarListener)

        with(binding.header.appBarLayout) {
            // The existing layout params are changed and then assigned back, so that the new
            // behavior takes effect on the app bar.
            val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = CustomAppBarBehavior()
            setLayoutParams(layoutParams)
        }

        // hide viewpager tabs
        binding.header.tabLayout.visibility = View.GONE

        binding.viewPager.adapter = pagerAdapterLazy.value as MediaPagePagerAdapter
        // This is called after the adapter is set, so the tabs are built from the adapter's pages
        // even though the tab layout is hidden.
        binding.header.tabLayout.setupWithViewPager(binding.viewPager)

        textTitle.setOnClickListener(MediaPageClickListener(this, 1))
        textTitle.setOnLongClickListener(MediaPageLongClickListener(this, 0))

        buttonEditEntry.setOnClickListener(MediaPageClickListener(this, 2))

        buttonEditEntry.setOnLongClickListener(
            MediaPageLongClickListener(this, 1)
        )

        // The cover and the banner open in the image viewer, at the one tapped.
        binding.header.mediaCover.setOnClickListener { openImages(0) }
        binding.header.appBarBackground.setOnClickListener { openImages(1) }

        // ---------- Callbacks for UI updating ----------

        buttonFavorite.iconTint = null
        buttonFavorite.setOnClickListener(
            SafeClickListener(FavoriteClickHandler(this))
        )

        // LiveData hands its latest value to an observer when that observer becomes active. A
        // result that arrives before the observers below are attached is therefore still delivered
        // to them.
        viewModel.queryMediaInfo()

        viewModel.uiState.observe(this, MediaPageHandler(this, 1)::invoke)
        viewModel.mediaPage.observe(this, MediaPageHandler(this, 2)::invoke)

        viewModel.entryStatusFlow.collectOnWith(this) { pair ->
            val mediaListStatus = pair.first
            val mediaType = pair.second

            // If either the status or the type is missing, the button offers adding to the list.
            // Otherwise it shows the status name for that media type with an edit icon.
            if (mediaListStatus == null || mediaType == null) {
                buttonEditEntry.text = getString(R.string.MediaPage_label_addToListAction)
                buttonEditEntry.icon = getDrawableCompat(R.drawable.ic_add_24)

            } else {
                buttonEditEntry.text = with(MediaListStatusExt) {
                    mediaListStatus.getStatusNameForType(mediaType, resources)
                }
                buttonEditEntry.icon = getDrawableCompat(R.drawable.ic_edit_24)
            }
        }

        viewModel.colorsLiveData.observe(this, MediaPageHandler(this, 3)::invoke)

        viewModel.favoriteStateFlow.collectOnWith(this) { boolean ->
            Log.d("mpa", "fav state $boolean")
            if (boolean != null) {
                with(buttonFavorite) {
                    // The state is written only when it differs from the button's current state. A
                    // null state leaves the button unchanged.
                    if (isChecked != boolean) {
                        isChecked = boolean
                    }
                }
            }
        }
    }

    /** Opens the cover and the banner, those the media has, in the image viewer at [position]. */
    private fun openImages(position: Int) {
        // Nothing opens until the page view has loaded.
        val media = viewModel.pageView?.media ?: return
        // Missing images are dropped, and each remaining one is paired with the preferred title.
        // With both present, the cover is index 0 and the banner is index 1.
        val images = listOfNotNull(media.coverImage.large, media.bannerImage).map { media.title.userPreferred to it }
        // The list is wrapped in an ArrayList so it can be passed as a Serializable extra.
        startActivity(Intent(this, TabbedImageViewerActivity::class.java).putExtra("dict", ArrayList(images)).putExtra("pos", position))
    }

    companion object {
        @JvmStatic
        fun createIntent(mediaId: Int): IntentBlueprint<MediaPage2Activity> {
            return IntentBlueprint(
                MediaPage2Activity::class.java,
                "MediaID" to mediaId
            )
        }

        @JvmStatic
        fun bindLabeledValue(viewBinding: MoleculeSubjectTraitBinding, label: String, value: String) {
            // Only the label and value texts of the row are set; the row's other views are left
            // untouched.
            viewBinding.label.text = label
            viewBinding.value.text = value
        }

        @JvmStatic
        fun MediaPage2Activity.copyTitle() {
            // Could be null.
            val title = viewModel.pageView?.raw?.media?.title?.userPreferred
                ?: return

            val clipboardManager = getSystemService<ClipboardManager>()
            val clipData = ClipData.newPlainText("Media title", title)

            if (clipboardManager == null) return

            clipboardManager.setPrimaryClip(clipData)
            binding.root.showCopiedSnackbar()
        }
    }
}
