/*
 * Routes the callbacks of a forum thread screen through one function object, and the kind given at
 * construction picks the behaviour. Kinds 0 to 2 pass like, subscribe and save taps from the
 * thread body to the activity's view model. Kind 3 applies an editor's activity result to the
 * loaded comment list. Any other kind renders Response values of the thread load. That response
 * branch builds the thread body with new instances of this class for kinds 0, 1 and 2, so taps on
 * the body come back here.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import android.os.Build
import androidx.activity.result.ActivityResult
import app.compat.LayoutBackHelper
import app.dispatch.ActionRunner
import app.forum.thread.ForumThreadMenuHandler
import app.forum.thread.ForumThreadResponseHandler
import app.forum.thread.ThreadBodyCallback
import app.forum.thread.ThreadMenuAction
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import me.saket.cascade.addMenuItem
import me.saket.cascade.addMenuItemRes
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadBodyItem
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadTitleItem
import moe.galraria.aluminium.features.texteditor.EditComment
import moe.galraria.aluminium.features.texteditor.ReplyReason
import moe.galraria.aluminium.features.texteditor.ReplyResult
import moe.galraria.aluminium.features.texteditor.ReplyToComment
import moe.galraria.aluminium.features.texteditor.ReplyToThread
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

class ForumThreadCallback(
    private val activity: ForumThreadActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * p1 has no fixed type: each branch casts it to what its kind expects, so a value of another
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                activity.viewModel.toggleLikeThread(ThreadBodyCallback(p1 as ThreadBodyItem, 0))
            }
            1 -> {
                p1 as ThreadBodyItem
                // Sends the opposite of the item's current flag, so an item with subscribed true
                // asks to unsubscribe.
                activity.viewModel.toggleSubscribeThread(!p1.subscribed, ThreadBodyCallback(p1, 1))
            }
            2 -> {
                // p1 must be a Boolean here, and it goes to saveThread unchanged.
                activity.viewModel.saveThread(p1 as Boolean)
            }
            3 -> {
                p1 as ActivityResult
                // Only result code 2 goes on; any other code, or a result without extras on the
                // next line, leaves the screen unchanged.
                if (p1.resultCode != 2) return

                val bundle = p1.data?.extras ?: return

                // From SDK 33 the helper reads the bundle; below it getSerializable with key
                // "result" is used, and as? turns a missing or non-ReplyResult value into null,
                // which skips the block.
                if (Build.VERSION.SDK_INT >= 33) {
                    LayoutBackHelper.getReplyResult(bundle)
                } else {
                    bundle.getSerializable("result") as? ReplyResult
                }?.also { result ->
                    if (result !is ReplyResult.Comment) return@also

                    val comment = result.comment

                    // The reason, read the same way under key "Reason", picks which of the three
                    // list updates runs; any other reason, or none, ends the call.
                    val reason: ReplyReason? = if (Build.VERSION.SDK_INT >= 33) {
                        LayoutBackHelper.getReplyReason(
                            bundle,
                        ) as? ReplyReason
                    } else {
                        bundle.getSerializable("Reason") as? ReplyReason
                    }

                    when (reason) {
                        is ReplyToThread -> {
                            // For a reply to the thread itself, the view model gets the new
                            // comment's id and a lambda that runs ActionRunner with the comment;
                            // the local list is not changed here.
                            activity.viewModel.addCommentToThread(
                                { ActionRunner(activity, 17, comment).invoke() },
                                comment.id,
                            )
                        }
                        is ReplyToComment -> {
                            val replyToId = reason.commentId
                            val viewModel = activity.viewModel

                            // Replaces the rendered rows of the top-level comment that holds the
                            // replied-to comment with rows parsed again from its updated tree.
                            fun updateCurrentComments() {
                                val index =
                                    viewModel.comments.indexOfFirst { it.comment.id == replyToId }
                                // Takes the last level-0 row at or before the replied-to row. With
                                // rows at levels 0, 1 and 2 at positions 4, 5 and 6, a reply to
                                // position 6 picks position 4. The replied-to comment must be in
                                // the list with a level-0 row at or before it, or findLast yields
                                // null and !! throws.
                                val topComment = viewModel.comments
                                    .withIndex()
                                    .findLast { (curr, comment) -> (curr <= index && comment.level == 0) }!!
                                    .value

                                val updatedComment =
                                    topComment.comment.addReply(replyToId, comment)

                                val newComment = topComment.copy(
                                    comment = updatedComment
                                )

                                // Position of the top-level row, where the replaced block starts.
                                val commentIndex =
                                    viewModel.comments.indexOfFirst { it.comment.id == topComment.comment.id }

                                val oldConnector = newComment.connectors
                                // Collapsed and hidden flags of the old rows are copied to the new
                                // rows by comment id. The new reply has no old row, so both flags
                                // are false for it.
                                val newUiComments = oldConnector.paddingConnectors
                                    .toMutableList()
                                    .let { padding ->
                                        val res = arrayListOf<ThreadCommentUiModel>()
                                        // Flattens the updated tree into rows that start at the
                                        // top comment's level, seeded with a copy of its padding
                                        // connectors.
                                        ThreadCommentUiModel.Parser.parseInto(
                                            res,
                                            listOf(updatedComment),
                                            newComment.level == 0,
                                            level = newComment.level,
                                            previousPaddingConnectors = ArrayList(padding)
                                        )

                                        // The first parsed row takes back the above and stemOut
                                        // connectors of the old top row, so its link to the rows
                                        // outside the replaced block stays the same.
                                        res[0] =
                                            res[0].copy(
                                                connectors =
                                                res[0].connectors.copy(
                                                    above = oldConnector.above,
                                                    stemOut = oldConnector.stemOut
                                                )
                                            )
                                        // The old entries of this thread do not include the new reply yet
                                        viewModel.comments
                                            .subList(commentIndex, commentIndex + res.size - 1)
                                            .map { Triple(it.comment.id, it.collapsed, it.hidden) }
                                            .let { state ->
                                                res.map { item ->
                                                    item.copy(
                                                        collapsed = state.firstOrNull { it.first == item.comment.id }?.second
                                                            ?: false,
                                                        hidden = state.firstOrNull { it.first == item.comment.id }?.third
                                                            ?: false
                                                    )
                                                }
                                            }
                                    }

                                // The old block has one row fewer than the new one, so
                                // newUiComments.size - 1 rows are cleared and all new rows are
                                // inserted at the same place. A block of 3 rows at positions 5 to
                                // 7 becomes 4 rows at 5 to 8. A new ArrayList is assigned instead
                                // of changing the old list in place.
                                viewModel.comments = ArrayList(viewModel.comments)
                                    .also { list ->
                                        list.subList(commentIndex, commentIndex + newUiComments.size - 1).clear()
                                        list.addAll(commentIndex, newUiComments)
                                    }


                                // The activity redraws from the new list, then scrolls to the
                                // replied-to comment.
                                activity.updateComments(
                                    viewModel.comments
                                )
                                activity.scrollToComment(replyToId)
                            }
                            updateCurrentComments()
                        }
                        is EditComment -> {
                            val commentId = reason.commentId
                            val viewModel = activity.viewModel

                            val index =
                                viewModel.comments.indexOfFirst { it.comment.id == commentId }

                            // If the edited comment is not in the list, the list stays unchanged,
                            // but the redraw and scroll below still run.
                            if (index != -1) {
                                val oldComment = viewModel.comments[index]

                                // The row at index is swapped for a copy that holds the edited
                                // comment, so its level, connectors and collapsed state stay as
                                // before.
                                viewModel.comments = ArrayList(viewModel.comments)
                                    .also { list ->
                                        list.subList(index, index + 1).clear()
                                        list.add(
                                            index,
                                            oldComment.copy(
                                                comment = comment
                                            )
                                        )
                                    }
                            }
                            activity.updateComments(
                                viewModel.comments
                            )
                            activity.scrollToComment(commentId)
                        }
                        else -> return
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 3 treats p1 as the Response of the thread load.
                p1 as Response<*>
                when (p1) {
                    is Response.Success<*> -> {
                        activity.binding.progressIndicator.hide()
                        // Only the first element of the success Triple, the Thread, is used here.
                        val (thread) = p1.data as Triple<Thread, Any?, Any?>
                        activity.headerSection.also { section ->
                            activity.binding.toolbar.menu.also {
                                // Cleared first, so a thread emitted again adds no duplicate entries.
                                it.clear()
                                // runBlocking makes the calling thread wait for both suspend
                                // checks before the menu is built.
                                val mine = runBlocking(EmptyCoroutineContext) { activity.isMine(thread) }
                                // A developer viewing someone else's thread gets the test editor
                                // entry, and the author gets the edit entry. Other users get an
                                // empty menu.
                                if (runBlocking(EmptyCoroutineContext) { activity.isDev() } && !mine) {
                                    it.addMenuItem(
                                        "Test editor",
                                        onClick = { item -> ForumThreadMenuHandler(0, thread, activity).invoke(item) }
                                    )
                                }
                                if (mine) {
                                    it.addMenuItemRes(
                                        R.string.Generic_label_EditAction,
                                        onClick = { item -> ForumThreadMenuHandler(1, thread, activity).invoke(item) }
                                    )
                                }
                            }

                            // With a comment id the header shows only the thread title. Otherwise
                            // it shows the full thread body, whose like, subscribe and save
                            // controls are new instances of this class with kinds 0, 1 and 2.
                            if (activity.viewModel.hasCommentId) {
                                section.update(
                                    listOf(
                                        ThreadTitleItem(
                                            thread,
                                            action = ForumThreadMenuHandler(thread, activity)
                                        )
                                    ), true
                                )
                            } else {
                                section.update(
                                    listOf(
                                        ThreadBodyItem(
                                            thread,
                                            activity.lazyLayoutHelper.value,
                                            // author's profile
                                            ThreadMenuAction(
                                                1,
                                                thread,
                                                activity
                                            ),
                                            // who liked the thread
                                            ThreadMenuAction(
                                                2,
                                                thread,
                                                activity
                                            ),
                                            // a media category chip
                                            ForumThreadResponseHandler(activity, 1),
                                            // like
                                            ForumThreadCallback(
                                                activity,
                                                0
                                            ),
                                            // subscribe
                                            ForumThreadCallback(
                                                activity,
                                                1
                                            ),
                                            // save
                                            ForumThreadCallback(
                                                activity,
                                                2
                                            ),
                                            // reply
                                            ThreadMenuAction(
                                                3,
                                                thread,
                                                activity
                                            ),
                                            // share
                                            ThreadMenuAction(
                                                thread,
                                                activity
                                            )
                                        ).apply {
                                            saved = activity.viewModel.isSubscribed.value
                                        }
                                    ), true
                                )
                            }
                        }
                        // The comment list is redrawn after the header on every success.
                        activity.updateComments()

                        Unit
                    }
                    is Response.Failure -> {
                        activity.binding.progressIndicator.hide()
                        // On failure the error is shown, and the snackbar's retry runs
                        // ForumThreadPagingAction with 2.
                        showApiError(activity, p1.error) { error ->
                            showTryAgainSnackbarOnView(
                                activity.binding.root,
                                error,
                            ) { ForumThreadPagingAction(activity, 2).invoke() }
                        }
                    }
                    is Response.Loading -> {
                        // Loading only shows the progress indicator; success and failure hide it
                        // again.
                        activity.binding.progressIndicator.show()
                    }
                }
            }
        }
    }
}
