/*
 * Wraps an edit or delete action on one forum thread comment as a no-argument function for the
 * thread screen. The private action code is set by which public constructor is used, so argument
 * order alone picks the behavior: activity first gives delete, comment model first gives edit.
 */
package app.forum.thread

import moe.galraria.aluminium.core.presentation.interaction.CommonInteraction
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.features.forum.ui.thread.DeleteCommentAction
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.features.forum.ui.thread.ThreadCommentUiModel
import moe.galraria.aluminium.features.texteditor.EditComment
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity

class CommentAction private constructor(
    private val action: Int,
    private val commentModel: ThreadCommentUiModel,
    private val activity: ForumThreadActivity
) : () -> Unit {

    constructor(activity: ForumThreadActivity, commentModel: ThreadCommentUiModel) : this(1, commentModel, activity)

    constructor(commentModel: ThreadCommentUiModel, activity: ForumThreadActivity) : this(0, commentModel, activity)

    // 0: edit the comment, else: ask before deleting it
    override fun invoke() {
        when (action) {
            // The editor gets the comment's id and body, plus an EditComment reason built from the
            // same two values, and its result comes back through the activity's resultLauncher.
            0 -> { commentModel.comment.let { comment ->
                IntentBlueprint<ReplyEditorActivity>(
                    ReplyEditorActivity::class.java,
                    "CommentID" to comment.id,
                    "Text" to comment.body,
                    "Reason" to EditComment(comment.body, comment.id)
                ).launch(activity, activity.resultLauncher)
            } }
            else -> { CommonInteraction.showDeleteConfirmation(activity, "Delete comment?") { DeleteCommentAction(activity, commentModel).invoke() }
            }
        }
    }
}
