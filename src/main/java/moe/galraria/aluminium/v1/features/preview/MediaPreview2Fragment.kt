/*
 * Fills a context dialog with a preview of a media item and a menu of list actions. setUpDialog
 * takes the argument spec's other entry, or else the first status event. It shows a loading
 * layout, a cover view or a full media preview, depending on whether that entry has a list status
 * and whether the view model's cache is ready. When the cache is not ready, it collects the entry
 * flow while started and rebuilds the preview and menu on each success. Otherwise it builds the
 * menu once. setMenu adds the edit or add option, then addStatusItems adds options that move the
 * entry to each allowed status.
 */
package moe.galraria.aluminium.v1.features.preview

import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.notification.group.ItemMappingFunction
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaListStatusExt.getAllowedStatuses
import moe.galraria.aluminium.api.ext.MediaListStatusExt.getListActionLabel
import moe.galraria.aluminium.api.ext.MediaListStatusExt.getStatusIconLarge
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import preview.actions.PreviewResetAction

@AndroidEntryPoint
class MediaPreview2Fragment() : Hilt_MediaPreview2Fragment() {
    val viewModel by viewModels<Preview2ViewModel>()

    override suspend fun ContextDialog.setUpDialog() {
        val dialog = this
        // Suspends until statusEvents emits, and keeps only that first value.
        val status = viewModel.statusEvents.first()
        // The argument spec's entry wins, so the status event is used only when otherEntry is
        // null.
        val initialEntry = viewModel.argSpec.otherEntry ?: status

        // An entry without a status counts as not on the list, so no full preview is built here.
        if (initialEntry == null || initialEntry.entry?.status == null) {
            if (!viewModel.cacheReady) {
                dialog.applyBounds(viewModel.argSpec.itemBounds)
                val preview = layoutInflater.inflate(R.layout.dialog_preview_loading, null, false) as FrameLayout
                dialog.setPreviewView(preview)
            } else {
                // initialEntry may still be null in this branch, so the cover image is read
                // null-safely and the id comes from the argument spec.
                val cover = createCoverView(
                    viewModel.argSpec.mediaId,
                    initialEntry?.media?.coverImage,
                    CoverImageLoader(this@MediaPreview2Fragment),
                    PreviewResetAction(this@MediaPreview2Fragment, 1)
                )
                dialog.applyBounds(viewModel.argSpec.coverBounds)
                dialog.setPreviewView(cover)
                dialog.wrapPreviewWidth()
            }
        } else {
            val (scoreFormat, isAdvancedScoringEnabled) = viewModel.getListOptions(false)
            // The guard above ensures entry.status is non-null, so entryView is non-null and the
            // `!!` below holds.
            val (mediaView, entryView) = initialEntry
            val preview = buildMediaPreview(
                MediaAndEntryView(mediaView, entryView!!),
                scoreFormat,
                isAdvancedScoringEnabled,
                PreviewResetAction(this@MediaPreview2Fragment, 0)
            )

            dialog.applyBounds(viewModel.argSpec.itemBounds)
            dialog.setPreviewView(preview)
        }

        if (!viewModel.cacheReady) {
            // Hidden while waiting for data; setMenu makes it visible again when it builds the
            // menu.
            dialog.binding.progress.isVisible = false

            lifecycleScope.launch {
                // The flow is collected only while the lifecycle is at least STARTED, and
                // collectLatest cancels an unfinished handler, including its delay or await, when
                // a newer response arrives.
                viewModel.entryFlow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { response ->
                        when (response) {
                            is Response.Failure,
                            Response.Loading -> return@collectLatest
                            is Response.Success -> Unit
                        }

                        // Started before the possible delay so list options load in parallel; it
                        // is awaited only when a full preview is built.
                        val latestPrefs = async { viewModel.getListOptions(true) }

                        if (response.data?.entry == null) {
                            // Responses with no entry wait 500 ms before their cover preview and
                            // menu are shown.
                            delay(500)
                        }

                        // If the fragment's dialog is gone or is not a ContextDialog, this
                        // response is dropped.
                        val dialogRef = this@MediaPreview2Fragment.dialog as? ContextDialog ?: return@collectLatest
                        // For entries that are not the user's own, only the menu is refreshed and
                        // the preview stays as it is.
                        if (!viewModel.argSpec.isSelf) {
                            setMenu(dialogRef, response.data)
                            return@collectLatest
                        }

                        // A success with null data changes neither the preview nor the menu.
                        val data = response.data ?: return@collectLatest

                        val (mediaData, mediaEntry) = data

                        // Same split as the initial setup: no status gives a cover view, and a
                        // status gives the full preview with fresh list options.
                        val preview = if (mediaEntry?.status == null) {
                            dialogRef.wrapPreviewWidth()
                            createCoverView(
                                mediaData.id,
                                mediaData.coverImage,
                                { ItemMappingFunction(26)(it) },
                                PreviewResetAction(this@MediaPreview2Fragment, 3)
                            )
                        } else {
                            val (scoreFormat, isAdvancedScoringEnabled) = latestPrefs.await()
                            buildMediaPreview(
                                MediaAndEntryView(mediaData, mediaEntry),
                                scoreFormat,
                                isAdvancedScoringEnabled,
                                PreviewResetAction(this@MediaPreview2Fragment, 2)
                            )
                        }
                        // The preview is queued on the dialog rather than set directly, unlike the
                        // initial setup.
                        dialogRef.enqueuePreview(preview)

                        setMenu(dialogRef, response.data)
                    }
            }
            // Skips the one-time menu below, because the collector builds the menu for each
            // response.
            return
        }

        // Reached only when the cache is ready, and it uses the status event even if otherEntry
        // was shown.
        setMenu(dialog, status)
    }

    private suspend fun setMenu(dialog: ContextDialog, entryData: MediaOptionalEntryView?) {
        // Clears earlier options, so repeated calls from the collector do not duplicate items.
        dialog.binding.menuContainer.removeAllViews()
        if (!dialog.binding.progress.isVisible) {
            dialog.binding.progress.isVisible = true
        }

        // An entry object without a status still counts as "Add to list".
        val hasEntry = entryData?.entry?.status != null
        dialog.addUntintedOption(
            if (hasEntry) "Edit entry" else "Add to list",
            if (hasEntry) R.drawable.ic_edit_24 else R.drawable.ic_add_24,
            action = MediaPreviewEntryEditorOpener(entryData, this@MediaPreview2Fragment)
        )

        if (entryData != null) {
            addStatusItems(
                entryData,
                dialog,
                this,
                entryData.media.status,
                entryData.media.type,
                entryData.media.title.text
            )
        } else {
            // With no entry data, the menu waits on the cached menu info, and status items are
            // skipped if that is null.
            val entryInfo = viewModel.cachedEntryMenuInfo.await()
            if (entryInfo != null) {
                val (status, type, title) = entryInfo
                addStatusItems(entryData, dialog, this@MediaPreview2Fragment, status, type, title)
            }
        }
    }

    companion object {
        @JvmStatic
        fun addStatusItems(
            entryData: MediaOptionalEntryView?,
            dialog: ContextDialog,
            fragment: MediaPreview2Fragment,
            status: MediaStatus?,
            type: MediaType,
            title: String
        ) {
            // Null when the media is not on the list; this drives both the fallback and the
            // wording of the labels.
            val currentStatus = entryData?.entry?.status
            // Entries not yet on the list fall back to offering "planning"
            val fallback = if (currentStatus == null) listOf(MediaListStatus.PLANNING) else emptyList()
            // For example, with no current status and no allowed statuses, the list becomes
            // [PLANNING]. With a current status and no allowed statuses, it stays empty.
            val statuses = currentStatus.getAllowedStatuses(status)
                .ifEmpty { fallback }
            // The divider is added only when at least one status option follows it.
            if (statuses.isNotEmpty()) {
                dialog.addDivider()
            }

            statuses.forEach { status ->
                dialog.addUntintedOption(
                    status.getListActionLabel(
                        type,
                        currentStatus != null, fragment.resources
                    ),
                    status.getStatusIconLarge(),
                    action = EntryStatusAction(fragment, status, type, title, currentStatus),
                )
            }
        }

    }
}
