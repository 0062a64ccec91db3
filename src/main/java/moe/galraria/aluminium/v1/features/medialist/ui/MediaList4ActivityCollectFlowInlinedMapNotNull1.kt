/*
 * Turns each media-list UI state into a flat list of Groupie groups for the list adapter, skipping
 * states without data. For each section it emits a title group followed by one item per entry. The
 * item type, compact, list or card, is chosen from the theme set for the list's media type. Media
 * clicks open the media page. Entry clicks show either a plain preview or a preview with score,
 * depending on the view model's clickOpensMedia value.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import android.view.View
import com.xwray.groupie.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.medialist.ListTheme
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.presentation.interaction.EntryInteraction
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListCardItem
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListCompactItem
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListGroupTitle
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.MediaListItem

internal class MediaList4ActivityCollectFlowInlinedMapNotNull1(
    private val upstream: Flow<MediaListUiState>,
    private val activity: MediaList4Activity
) : Flow<List<Group>> {
    override suspend fun collect(collector: FlowCollector<List<Group>>) {
            upstream.collect { value ->
                        val state = value
                        val entriesSection = state.items

                        // Returning from the collect lambda drops this state without emitting, so
                        // downstream keeps its previous groups until a state with data arrives.
                        val data = state.data ?: return@collect

                        val sortLabel = state.sortLabel

                        val mediaType = data.type
                        val listOptions = data.listOptions

                        val scoreFormat = data.listOptions.scoreFormat

                        val listOption = listOptions.optionsFor(mediaType.value)
                        val mediaListTheme = listOption.theme

                        val openMedia: (Int) -> Unit = { mediaId ->
                            MediaPage2Activity.createIntent(mediaId).start(activity)
                        }

                        // Either opens the media page or the entry editor, depending on the user's setting
                        val openEntry: (MediaAndEntryView, View, View) -> Unit = { listEntry, view, coverView ->
                            val media = listEntry.media
                            val clickOpensMedia = activity.viewModel.clickOpensMedia.value
                            if (clickOpensMedia != null) {
                                // A null clickOpensMedia makes the entry click do nothing. True
                                // shows the preview without score details.
                                if (clickOpensMedia) {
                                    EntryInteraction.showPreviewFromActivity(activity, media.id, view, coverView)
                                } else {
                                    // The options are read from the live state at click time, not
                                    // from this emission's data, so the score format follows the
                                    // latest state. Without data the click is ignored.
                                    val options = activity.viewModel.readOnlyUiState.value.data?.listOptions
                                    if (options != null) {
                                        EntryInteraction.showPreviewWithScore(
                                            activity,
                                            media.id,
                                            MediaOptionalEntryView(media, listEntry.entry),
                                            options.scoreFormat,
                                            options.advancedScoresEnabled,
                                            view,
                                            coverView
                                        )
                                    }
                                }
                            }
                        }

                // Section order is kept. Two sections of 3 and 2 entries give 7 groups: a title, 3
                // items, a title, then 2 items.
                val groups = ArrayList<Group>()
                entriesSection.forEach { section ->
                    val adapterSection = section.entries.map { media ->
                        val mediaClick = { openMedia(media.media.id) }
                        val entryClick = { view: View, coverView: View -> openEntry(media, view, coverView) }
                        when (mediaListTheme) {
                            ListTheme.Compact -> MediaListCompactItem(
                                media,
                                sortLabel,
                                scoreFormat,
                                mediaClick,
                            ) { view, _ -> entryClick(view, view); true }
                            ListTheme.List -> MediaListItem(
                                media,
                                sortLabel,
                                scoreFormat,
                                mediaClick,
                            ) { view, _ -> entryClick(view, view); true }
                            // Card items take entryClick directly, so they supply their own cover
                            // view.
                            ListTheme.Cards -> MediaListCardItem(
                                media,
                                sortLabel,
                                scoreFormat,
                                mediaClick,
                                entryClick,
                            )
                        }
                    }

                    groups.addAll(
                        listOf<Group>(
                            MediaListGroupTitle(
                                section.section.name,
                                section.entries.size,
                            )
                        ) + adapterSection
                    )
                }

                // No sections yields an empty list, which MediaList4ActivityCollectFlow3 turns
                // into clearing the group section.
                collector.emit(groups)
            }
    }
}
