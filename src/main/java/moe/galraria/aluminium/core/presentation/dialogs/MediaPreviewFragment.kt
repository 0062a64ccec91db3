/*
 * Shows a preview popup with an options menu for one media item. onCreate decides from the
 * arguments and the entry cache's load state whether an entry is already at hand, and sets
 * cachedEntry and cacheNotReady. setUpDialog, onDialogShown and setMenu read these two fields. If
 * the cache was not loaded, setUpDialog shows a loading layout and onDialogShown starts
 * collectEntry, which later swaps in the real preview and rebuilds the menu. The preview is either
 * a full entry view with status and progress controls, or a rounded cover image that opens the
 * media page when tapped.
 */
package moe.galraria.aluminium.core.presentation.dialogs

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.data.cache.CacheQueryFunction
import arrow.core.Either
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.apolloStore
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.EnumSet
import javax.inject.Inject
import kotlin.time.measureTimedValue
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaListStatusExt.getAllowedStatuses
import moe.galraria.aluminium.api.ext.MediaListStatusExt.getListActionLabel
import moe.galraria.aluminium.api.ext.MediaListStatusExt.getStatusIconLarge
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.domain.EntryRelatedMediaInformation
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.core.presentation.MediaPreviewBuilder
import moe.galraria.aluminium.core.presentation.menus.ActionAttr
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.data.repository.CacheDbRepositoryImpl
import moe.galraria.aluminium.dev.Bounds
import moe.galraria.aluminium.dev.convenience.Multiple
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.v1wip.EagerKVReader
import moe.galraria.aluminium.v1wip.EagerReader

/**
 * Hilt injects the fields below when the fragment attaches, so they can be read from onCreate
 * onward.
 */
@AndroidEntryPoint
class MediaPreviewFragment : Hilt_MediaPreviewFragment() {
    internal val viewModel by viewModels<PreviewViewModel>()

    /**
     * Read through a cast to CacheDbRepositoryImpl to check cacheLoaded, and observed as a flow in
     * collectEntry.
     */
    @Inject
    lateinit var entryCache: CacheDbRepository

    /**
     * Synchronous lookup by media id, only consulted after cacheLoaded is true.
     */
    @Inject
    lateinit var eagerEntryCache: EagerKVReader<Int, MediaOptionalEntryView>

    /**
     * Supplies the viewer's score format and advanced-score flag when the preview is for the
     * viewer's own list.
     */
    @Inject
    lateinit var localStorage: EagerReader<LocalStorage>

    /**
     * Its normalized store is queried directly for fallback cover, entry info and status data when
     * the entry cache has nothing.
     */
    @Inject
    lateinit var apolloClient: ApolloClient

    /**
     * Serializable so it can travel in the fragment arguments under the "Spec" key. isSelf selects
     * between the local entry cache and the other* fields. itemBounds and coverBounds are the two
     * dialog sizes setUpDialog chooses from.
     */
    data class ArgSpec(
        val isSelf: Boolean,
        val mediaId: Int,
        val otherEntry: MediaOptionalEntryView?,
        val otherScoreFormat: ScoreFormat?,
        val otherAdvancedScores: Boolean?,
        val itemBounds: Bounds,
        val coverBounds: Bounds,
    ) : Serializable

    /**
     * Runs with the dialog as receiver. It builds the menu only when data is available; otherwise
     * collectEntry builds it later.
     */
    override suspend fun ContextDialog.setUpDialog() {
        val dialog = this
        if (!cacheNotReady) {
            setMenu(dialog)
        }

        // Cache not loaded gives itemBounds. A loaded cache with no entry gives coverBounds,
        // matching the cover-only popup. An existing entry gives itemBounds.
        val dialogBounds = if (cacheNotReady) {
            argSpec.itemBounds
        } else if (cachedEntry == null || cachedEntry?.entry == null) {
            argSpec.coverBounds
        } else {
            argSpec.itemBounds
        }

        dialog.applyBounds(dialogBounds)

        val popup = if (cacheNotReady) {
            // Placeholder until the entry cache has loaded.
            layoutInflater.inflate(R.layout.dialog_preview_loading, null, false) as FrameLayout
        } else {
            createPreviewView(dialog, cachedEntry)
        }

        dialog.setPreviewView(popup)
    }

    /**
     * Starts collection only in the not-ready case; the job is tied to lifecycleScope, so it stops
     * with the fragment.
     */
    override fun onDialogShown() {
        if (cacheNotReady) {
            lifecycleScope.launch {
                collectEntry()
            }
        }
    }

    /**
     * Set in onCreate, or replaced by each Success emission in collectEntry; null means no cached
     * media at all.
     */
    internal var cachedEntry: MediaOptionalEntryView? = null

    private fun createPreviewView(
        dialog: ContextDialog,
        mediaAndEntry: MediaOptionalEntryView?,
    ): View {
        val entry = mediaAndEntry?.entry
        // False whenever there is no entry or the entry has no status. This covers both the
        // nothing-cached and the media-only cases.
        val includeStatusAndProgressControls = entry?.status != null

        // Right only when media, entry and status are all present. Left keeps the possibly null
        // media-only view for the cover fallback.
        val data = if (mediaAndEntry != null && entry != null && entry.status != null) {
            Either.Right(MediaAndEntryView(mediaAndEntry.media, entry))
        } else {
            Either.Left(mediaAndEntry)
        }

        if (mediaAndEntry == null) {
            Log.w("cache", "Tried to load ${argSpec.mediaId} in preview but it was not cached")
        }

        // The cover-only popup has fixed width, so the dialog shrinks to wrap it.
        if (!includeStatusAndProgressControls) {
            dialog.wrapPreviewWidth()
        }

        return when (data) {
            is Either.Right -> {
                // For the viewer's own list, the values come from stored viewer options, or (null,
                // null) if none are stored. Otherwise they come from the values passed in ArgSpec.
                val (scoreFormat, advancedEnabled) = if (argSpec.isSelf) {
                    localStorage
                        .stateValue<LocalStorage>()
                        .viewerListOptions
                        ?.let {
                            it.scoreFormat to it.advancedScoresEnabled
                        }
                        ?: (null to null)
                } else {
                    argSpec.otherScoreFormat to argSpec.otherAdvancedScores
                }

                // apply binds the quick-edit info and a callback that closes the dialog. run then
                // fills display fields and returns the built view as this branch's result.
                MediaPreviewBuilder(requireContext())
                    .apply {
                        val (media, entry) = data.value
                        bind(
                            ExtraEntryInfo(
                                mediaId = media.id,
                                mediaType = media.type,
                                title = media.title.userPreferred,
                                cover = media.coverImage,
                                status = entry.status,
                            ),
                        ) {
                            dismiss()
                        }
                    }.run {
                        val (media, entry) = data.value

                        relatedMedia = EntryRelatedMediaInformation(
                            type = media.type,
                            episodes = media.episodes,
                            chapters = media.chapters,
                            volumes = media.volumes,
                        )

                        this.entry = entry
                        this.scoreFormat = scoreFormat
                        this.showAdvancedScores = advancedEnabled

                        buildView()
                    }
            }

            is Either.Left -> {
                val media = data.value

                // Fixed 192x270 dp portrait cover; CENTER_CROP below fills it without distortion.
                val newPopup = ShapeableImageView(requireContext(), null, 0).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        Helper.dpToPx(192).toInt(),
                        Helper.dpToPx(270).toInt(),
                    )
                }

                // With cached media the cover loads immediately. Otherwise it is looked up in the
                // Apollo store in a coroutine and loaded only if a large image URL exists.
                if (media != null) {
                    newPopup.loadCoverImage(media.media.coverImage) { }
                } else {
                    lifecycleScope.launch {
                        val (result, time) = measureTimedValue {
                            apolloClient
                                .apolloStore
                                .accessCache(CacheQueryFunction(this@MediaPreviewFragment, 1)) as CoverImage
                        }

                        if (result.large != null) {
                            newPopup.loadCoverImage(result) { }
                        }
                    }
                }

                newPopup.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    shapeAppearanceModel = ShapeAppearanceModel.Builder()
                        .setAllCornerSizes(Helper.dpToPx(8))
                        .build()
                    // Tapping the cover opens the media page for the argument id and dismisses the
                    // preview.
                    setOnClickListener {
                        MediaPage2Activity.createIntent(argSpec.mediaId).startFromFragment(this@MediaPreviewFragment)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * flowWithLifecycle pauses collection below STARTED. collectLatest cancels any unfinished
     * handling, including the delay, when a newer value arrives.
     */
    private suspend fun collectEntry() {
        entryCache.observeEntry(argSpec.mediaId)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .collectLatest {
                when (it) {
                    is Response.Success -> {
                        if ((it.data == null || it.data?.entry == null)) {
                            // No entry yet: wait briefly before using the result.
                            delay(500)
                        }
                        // Stored even when null, so later menus see the latest result.
                        cachedEntry = it.data

                        (dialog as? ContextDialog)?.let { dialog ->
                            if (argSpec.isSelf) {
                                // Only own-list previews are replaced here; the menu is rebuilt in
                                // both cases.
                                dialog.enqueuePreview(
                                    createPreviewView(
                                        dialog,
                                        cachedEntry,
                                    )
                                )
                            }
                            setMenu(dialog)
                        }
                    }

                    else -> {}
                }
            }
    }

    /**
     * Clears existing options first, because collectEntry may call this again after setUpDialog
     * already built a menu.
     */
    private fun setMenu(dialog: ContextDialog) {
        dialog.binding.optionsContainer.removeAllViews()

        // The viewer's own cached entry for this media is used even for another user's preview.
        // For example, an other-user preview reads eagerEntryCache with argSpec.mediaId once the
        // cache is loaded.
        val entry = if (argSpec.isSelf) {
            cachedEntry
        } else {
            // Before the cache loads, the menu is left empty and collectEntry calls back into this
            // method on each successful emission.
            if (!(entryCache as CacheDbRepositoryImpl).cacheLoaded) {
                lifecycleScope.launch {
                    collectEntry()
                }
                return
            }

            eagerEntryCache.read(argSpec.mediaId)
        }

        // Started without waiting, so the editor action receives a Deferred and can use the
        // fallback info if it needs it.
        val fallbackCacheEntry = lifecycleScope.async {
            apolloClient
                .apolloStore
                .accessCache(CacheQueryFunction(this@MediaPreviewFragment, 2)) as ExtraEntryInfo?
        }

        // No entry shows "Add to list" with the add icon. An existing entry shows "Edit entry"
        // with the edit icon.
        dialog.addUntintedOption(
            title = if (entry?.entry == null) "Add to list" else "Edit entry",
            icon = if (entry?.entry == null) R.drawable.ic_add_24 else R.drawable.ic_edit_24,
            action = OpenEntryEditorAction(this, fallbackCacheEntry),
        )

        if (entry == null) {
            // Graceful fallback, for users that have had it in their cache.
            (apolloClient.apolloStore.accessCache(CacheQueryFunction(this, 0)) as Triple<MediaStatus?, MediaType, String>?)?.run {
                addStatusActions(
                    entry = null,
                    dialog = dialog,
                    fragment = this@MediaPreviewFragment,
                    status = first,
                    type = second,
                    mediaTitle = third,
                )
            }
            // Returning here keeps the entry-based status actions below from being added for a
            // null entry.
            return
        }

        // run exposes media so status, type and preferred title come from the cached media.
        entry.run {
            addStatusActions(
                entry,
                dialog,
                this@MediaPreviewFragment,
                media.status,
                media.type,
                media.title.userPreferred,
            )
        }
    }

    /**
     * Only ever set true for own-list previews whose cache was not loaded at creation.
     */
    private var cacheNotReady = false

    /**
     * Picks the initial entry source. For own lists, the eager cache is read only if it has
     * finished loading. For others, the entry passed in ArgSpec is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (argSpec.isSelf) {
            cacheNotReady = !(entryCache as CacheDbRepositoryImpl).cacheLoaded
            if ((entryCache as CacheDbRepositoryImpl).cacheLoaded) {
                cachedEntry = eagerEntryCache.read(argSpec.mediaId)
            }
        } else {
            cachedEntry = argSpec.otherEntry
        }
    }

    /**
     * Deserialized from arguments on every access. API 33+ uses the typed overload, older versions
     * cast, and a missing spec throws through !!.
     */
    internal val argSpec: ArgSpec
        get() =
            requireArguments().run {
                if (Build.VERSION.SDK_INT >= 33) {
                    getSerializable("Spec", ArgSpec::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable("Spec") as? ArgSpec
                }!!
            }

    companion object {
        /**
         * Appends one option per status the entry may move to, with labels depending on media type
         * and whether a status is already set.
         */
        fun addStatusActions(
            entry: MediaOptionalEntryView?,
            dialog: ContextDialog,
            fragment: MediaPreviewFragment,
            status: MediaStatus?,
            type: MediaType,
            mediaTitle: String,
        ) {
            val originalStatus = entry?.entry?.status
            // A divider is added only when at least one status option follows, so an empty list
            // adds nothing.
            val allowList = originalStatus.getAllowedStatuses(status)

            if (allowList.isNotEmpty()) {
                dialog.addDivider()
            }

            for (i in allowList) {
                val actionLabel = i
                    .getListActionLabel(
                        type = type,
                        isSet = originalStatus != null,
                        resources = fragment.resources,
                    )

                // DROPPED is flagged destructive only when an entry exists; from the null-entry
                // fallback it is a plain option.
                val isDestructive = entry != null && i == MediaListStatus.DROPPED

                // Each option carries SetEntryStatusAction with the current and target status, and
                // attribute flags as an EnumSet wrapped in Multiple.
                dialog.addUntintedOption(
                    actionLabel,
                    i.getStatusIconLarge(),
                    flags = Multiple(if (isDestructive) EnumSet.of(ActionAttr.Destructive) else EnumSet.noneOf(ActionAttr::class.java)),
                    action = SetEntryStatusAction(
                        fragment = fragment,
                        mediaType = type,
                        mediaTitle = mediaTitle,
                        currentStatus = originalStatus,
                        newStatus = i,
                    ),
                )
            }
        }
    }
}
