package moe.galraria.aluminium.featuresexp.posts.ui.list

import android.content.Context
import android.view.View

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.presentation.interaction.PostInteraction
import moe.galraria.aluminium.core.presentation.menus.ActionSheetBuilder
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity

@Suppress("FunctionName")
fun PostActionListener(
    context: Context,
    viewModel: PostActionViewModel,
    callback: (Int) -> Post?
): PostActionListener {
    // Every handler resolves the post from its list index at click time; a null from callback
    // makes the click do nothing.
    return object : PostActionListener {
        override fun onPostClick(index: Int) {
            viewModel.onReplyRequested(index)
        }
        override fun onMediaClick(view: View, index: Int) {
            callback(index)?.let(::showActionSheet)
        }
        override fun onLikeClick(index: Int) {
            // A post with no user or no user id opens nothing.
            callback(index)?.user?.userId?.let {
                UserActivity.createIntent(it).start(context)
            }
        }
        override fun onReplyClick(index: Int) {
            callback(index)?.let {
                // Locked posts show a dialog instead of opening the editor.
                if (!it.isLocked) {
                    ReplyEditorActivity.createIntent(
                        targetPostId = null,
                        replyIndex = index
                    ).start(context)
                } else {
                    MaterialAlertDialogBuilder(context).apply {
                        setTitle("Locked post")
                        setMessage("This post has been locked by the community moderators. " +
                            "You can no longer reply to it.")
                        setPositiveButton("Got it", null)
                        show()
                    }
                }
            }
        }
        override fun onShareClick(index: Int) {
            callback(index)?.let(::showActionSheet)
        }
        override fun onMenuClick(index: Int) {
            // Posts that are not Post.MediaList, or that have no mediaId, are ignored.
            val post = callback(index) as? Post.MediaList
            post?.mediaId?.let {
                MediaPage2Activity.createIntent(it).start(context)
            }
        }
        override fun onUserClick(index: Int) {
            // Uses the index directly, so this opens even when callback would return null.
            PostDetailActivity.blueprint(index).start(context)
        }

        @Suppress("UnnecessaryVariable")
        fun showActionSheet(post: Post) {
            // Read once when the sheet is built, so later sign-in changes do not update an open
            // sheet.
            val currentUserId = viewModel.currentUserId.value
            // Requests the opposite of the subscription state seen when the sheet opened.
            val action1 = { viewModel.onToggleNotifications(post.id, !post.isSubscribed) }
            val action2 = { viewModel.onDeletePost(post.id) }
            val builder = ActionSheetBuilder().apply {
                title = if (post is PostMessage) "Message options" else "Post options"
                val isLoggedOut = currentUserId == null
                // A post without an author is compared against id 0
                val isCreator = currentUserId == (post.user?.userId ?: 0)
                // Edit is offered only for text posts by their author.
                val isEditable = post is Post.Text && isCreator
                // Deleting needs a signed-in user who matches the author.
                val isDeletable = !isLoggedOut && isCreator
                val subscribeMessage = if (post.isSubscribed) {
                    R.string.action_unsubscribe
                } else {
                    R.string.action_subscribe
                }
                // Sheet order is notifications, share, then edit and delete when allowed.
                addAction(
                    title = context.getString(subscribeMessage),
                    code = R.drawable.ic_notifications_24,
                    action = { action1() }
                )
                addAction(
                    title = context.getString(R.string.Generic_label_ShareAction),
                    code = R.drawable.ic_share_24,
                    action = { PostInteraction.sharePost(context, post) }
                )
                if (isEditable) {
                    addAction(
                        title = context.getString(R.string.Generic_label_EditAction),
                        code = R.drawable.ic_edit_24,
                        action = { PostInteraction.editPost(context, post) }
                    )
                }
                if (isDeletable) {
                    addAction(
                        title = context.getString(R.string.Generic_label_DeleteAction),
                        code = R.drawable.ic_delete_24,
                        action = { PostInteraction.confirmDelete(context, post, action2) }
                    )
                }
            }
            builder.createDialog(context).show()
        }
    }
}
