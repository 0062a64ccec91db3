/*
 * Runs one of the thread screen's menu actions on a given thread, chosen by an integer code:
 * sharing, opening the author's profile, listing the thread's users, or replying. The secondary
 * constructor fixes the code at 0, so it always builds the share action. A missing title, user
 * name or body falls back to placeholder text instead of failing.
 */
package app.forum.thread

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.features.texteditor.CommentReference
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.features.texteditor.ReplyToThread
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity
import moe.galraria.aluminium.featuresexp.user.list.UserListType
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.ui.dialog.share.ShareContent
import moe.galraria.aluminium.ui.dialog.share.ShareSheet

class ThreadMenuAction(
    private val action: Int,
    private val thread: Thread,
    private val activity: ForumThreadActivity
) : () -> Unit {

    constructor(thread: Thread, activity: ForumThreadActivity) : this(0, thread, activity)

    // 0: share, 1: open the author's profile, 2: open the thread's user list, else: reply
    override fun invoke() {
        when (action) {
            0 -> { ShareSheet(
                activity,
                ShareContent.Thread(
                    title = thread.title ?: "Unknown thread",
                    id = thread.id
                )
            ).show() }
            // With no user on the thread this does nothing.
            1 -> { thread.user?.let { user ->
                UserActivity.intentFor(user.name, user.id).startFromContext(activity)
            } }
            2 -> { UserListActivity.intentFor(
                UserListType.Thread(thread.id)
            ).startFromContext(activity) }
            else -> {
                // A locked thread gets a notice dialog that can only be dismissed, and the editor
                // is not opened.
                if(thread.isLocked) { // Thread is locked
                    MaterialAlertDialogBuilder(activity)
                        .setTitle("Locked thread")
                        .setMessage("This thread has been locked by the community moderators. You can no longer reply to it.")
                        .setPositiveButton("Got it", null)
                        .show()
                } else { // Thread not locked
                    // The reply carries the thread author's name and body as a quoted reference,
                    // using "Unknown" and an empty body when absent, and the editor's result
                    // returns through the activity's resultLauncher.
                    IntentBlueprint<ReplyEditorActivity>(
                        ReplyEditorActivity::class.java,
                        "ThreadID" to thread.id,
                        "Reason" to ReplyToThread(thread.id),
                        "Reference" to CommentReference(
                            authorName = thread.user?.name ?: "Unknown",
                            body = thread.body ?: ""
                        )
                    ).launch(activity, activity.resultLauncher)
                }
            }
        }
    }
}
