/*
 * Wraps one of five click effects as a no-argument function, chosen by kind and using the stored
 * id and payload. It builds a like-toggle or entry-save mutation, opens a forum thread from a
 * preview fragment, drops an entry from a browse screen's state and refreshes its results, or asks
 * the user to confirm deleting a reply.
 */
package app.actions

import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.R
import moe.galraria.aluminium.SaveEntryMutation
import moe.galraria.aluminium.ToggleLikeMutation
import moe.galraria.aluminium.core.presentation.dialogs.ThreadPreviewFragment
import moe.galraria.aluminium.core.presentation.interaction.CommonInteraction
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.featuresexp.posts.ui.detail.DeleteReplyAction
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.type.LikeableType
import moe.galraria.aluminium.type.MediaListStatus
import kotlinx.coroutines.flow.update

class ClickAction : () -> Any? {
    val kind: Int
    val payload: Any?
    val id: Int

    constructor(id: Int, kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
        this.id = id
    }

    /**
     * Stores an enum as the payload; kind must select a branch that casts the payload to that
     * enum's type, such as 0 with a LikeableType.
     */
    constructor(id: Int, value: Enum<*>, kind: Int) {
        this.kind = kind
        this.id = id
        payload = value
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> ToggleLikeMutation(id, payload as LikeableType) // like button
            1 -> {
                // Both values are wrapped as Present, so a null status is sent as an explicit null
                // instead of being left absent.
                SaveEntryMutation(mediaId = Optional.Present(id), status = Optional.Present(payload as MediaListStatus?))
            }
            2 -> {
                // The thread id comes from the preview fragment's argument model, id is passed as
                // the second argument, and the intent is started from that same fragment.
                ForumThreadActivity.createIntent(
                    (payload as ThreadPreviewFragment).getArgSpec().model.id,
                    id
                ).startFromFragment(payload)
                Unit
            }
            3 -> {
                val model = (payload as BrowseMediaActivity).viewModel
                // Removes the entry keyed by id, leaving the map unchanged when the key is
                // missing, before the paged results are invalidated.
                model.mutableMapState.update { map -> map - id }
                model.pagedResults.invalidate()
                Unit
            }
            else -> {
                // Every kind other than 0 to 3 ends here, so the payload must be a
                // PostDetailActivity, which hosts the dialog, supplies its message and receives
                // the DeleteReplyAction.
                CommonInteraction.showDeleteConfirmation(
                    (payload as PostDetailActivity),
                    payload.getString(R.string.dialog_delete_reply),
                    DeleteReplyAction(payload, id)
                )
                Unit
            }
        }
    }
}
