/*
 * Receives UI states for a media's friends and turns each loaded response into FriendEntryItem
 * rows in the given Section. States with no data are skipped, so the section keeps its last rows.
 * Each row gets a ClickHandler built from the fragment, media, type and friend.
 */
package moe.galraria.aluminium.featuresexp.media.details.social

import app.dispatch.ListItemLambda
import app.social.ClickHandler
import com.xwray.groupie.Section
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.featuresexp.media.details.social.data.GetMediaFriendsResponse
import moe.galraria.aluminium.ui.common.UiState

class FriendsCollector(
    private val fragment: MediaSocialFragment,
    private val section: Section
) : FlowCollector<UiState<GetMediaFriendsResponse>> {

    override suspend fun emit(value: UiState<GetMediaFriendsResponse>) {
        value.data?.apply {
            val entries = entries
            val type = type
            val media = media

            // Remove scores if they're all 0s
            val hasScores = entries.any { it.entry.score != 0.0 }

            // The second argument asks Groupie to detect moves when it diffs the old rows against
            // the new ones.
            section.update(entries.map { f ->
                val e = f.entry

                val handler = ClickHandler(
                    fragment,
                    media,
                    type,
                    f,
                    0,
                )

                FriendEntryItem(
                    status = e.status,
                    avatarUrl = f.user.avatar,
                    subtitle = f.user.name,
                    hasNotes = e.notes.isNotBlank(),
                    repeatCount = e.repeat,
                    keepScoreSpace = hasScores,
                    score = e.score,
                    scoreFormat = f.scoreFormat,
                    clickListener = handler,
                    titleProvider = { ListItemLambda(e, type, media, 10)(it) as CharSequence },
                )
            }, true)
        }
    }
}
