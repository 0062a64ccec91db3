/*
 * Fills a comment's long-press menu after the caller's default entries. It adds a profile entry
 * and a likes entry built on CommentMenuAction, then a share entry. Only for the comment's own
 * author, it also adds edit and delete entries, wired through ActionDispatcher to the edit and
 * delete actions given at construction. The menu invokes this as a function with the dialog and a
 * callback that adds the default options.
 */
package app.comment.actions

import android.content.Context
import app.actions.MediaActionSupplier
import app.forum.thread.CommentAction
import app.handlers.ActionDispatcher
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.ThreadComment
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.core.presentation.menus.ActionAttr
import moe.galraria.aluminium.features.forum.ui.thread.ThreadCommentUiModel

class CommentContextMenu(
    private val comment: ThreadComment,
    private val currentUserId: Int?,
    private val context: Context,
    private val position: Int,
    private val model: ThreadCommentUiModel,
    private val editAction: CommentAction,
    private val deleteAction: CommentAction,
) : (@ParameterName(name = "scope") ContextDialog, @ParameterName(name = "defaultOptions") () -> Unit) -> Unit {
    override fun invoke(dialog: ContextDialog, defaultOptions: () -> Unit) {
        defaultOptions()

        val user = comment.user

        if (user != null && user.id != 3) {
            dialog.addUntintedOption(user.name, R.drawable.ic_person_24, CommentMenuAction(comment, context, 0))
        }

        if (comment.likeCount > 0) {
            dialog.addUntintedOption("See likes", R.drawable.ic_favorite_24, CommentMenuAction(comment, context, 1))
        }

        dialog.addUntintedOption("Share", R.drawable.ic_share_24, MediaActionSupplier(context, position, model))

        // Share is added for everyone, but past this point only the author continues: a null user,
        // a signed-out viewer with a null id, or any other user stops here.
        if (user == null || currentUserId == null || user.id != currentUserId) {
            return
        }

        dialog.addDivider()

        dialog.addStringOption(R.string.Generic_label_EditAction, R.drawable.ic_edit_24, ActionDispatcher(5, editAction))

        dialog.addStringOption(R.string.Generic_label_DeleteAction, R.drawable.ic_delete_24, ActionDispatcher(6, deleteAction), ActionAttr.Destructive)
    }
}
