/*
 * Declares the callbacks that post list items report. A factory builds an implementation that
 * turns each callback into navigation, a dialog, a share, a view-model call or an action sheet.
 * The factory takes a lookup from post id to Post. Most handlers resolve the post at click time
 * and do nothing when the lookup returns null, while post and like clicks use the id alone. The
 * menu click builds a bottom action sheet whose entries depend on the current user id and the
 * post's kind.
 */
@file:JvmName("PostActionListenerKt")

package moe.galraria.aluminium.featuresexp.posts.ui.list

import android.content.Context
import android.view.View

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.presentation.BottomActionSheetBuilder
import moe.galraria.aluminium.core.presentation.interaction.CommonInteraction
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import app.comment.actions.PostShareAction

/**
 * Actions that post list items report to their host
 */
interface PostActionListener {
    /**
     * Each callback identifies the post by its id.
     */
    fun onPostClick(postId: Int)
    fun onMediaClick(view: View, postId: Int)
    fun onLikeClick(postId: Int)
    fun onReplyClick(postId: Int)
    fun onShareClick(postId: Int)
    fun onMenuClick(postId: Int)
    fun onUserClick(postId: Int)
}

/**
 * Named like the interface so Kotlin call sites read like a constructor; the JVM name create gives
 * Java callers a method name distinct from the type.
 */
@Suppress("FunctionName")
@JvmName("create")
fun PostActionListener(
    context: Context,
    viewModel: PostActionViewModel,
    callback: (Int) -> Post?
): PostActionListener {
    // Every handler resolves the post from its id at click time; a null from callback makes the
    // click do nothing.
    return object : PostActionListener {
        /**
         * Needs no lookup, so the detail screen opens even for a post the callback cannot resolve.
         */
        override fun onPostClick(postId: Int) {
            PostDetailActivity.blueprint(postId).start(context)
        }
        override fun onMediaClick(view: View, postId: Int) {
            // Only media-list posts with a non-null media id open the media page; any other post
            // is ignored.
            val post = callback(postId) as? Post.MediaList
            post?.mediaId?.let {
                MediaPage2Activity.createIntent(it).start(context)
            }
        }
        override fun onLikeClick(postId: Int) {
            // Like state is toggled by id in the view model, so this handler never consults the
            // callback.
            viewModel.toggleLike(postId)
        }
        override fun onReplyClick(postId: Int) {
            callback(postId)?.let {
                // Unlocked posts open the reply editor; locked ones only get an informational
                // dialog with a single dismiss button.
                if (!it.isLocked) {
                    ReplyEditorActivity.replyToPost(null, postId).start(context)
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
        override fun onShareClick(postId: Int) {
            // Shares the post resolved at click time, so an unresolved id shares nothing.
            callback(postId)?.let { PostShareAction(context, it).invoke() }
        }
        override fun onMenuClick(postId: Int) {
            callback(postId)?.let(::showActionSheet)
        }
        override fun onUserClick(postId: Int) {
            // A post with no user opens nothing.
            callback(postId)?.creator?.id?.let {
                UserActivity.createIntent(it).start(context)
            }
        }

        @Suppress("UnnecessaryVariable")
        fun showActionSheet(post: Post) {
            // The user id is read once when the sheet is built, and it is null when logged out.
            val currentUserId = viewModel.currentUserId().value
            // The target state is fixed when the sheet opens; with isSubscribed true, the action
            // sends false.
            val toggleSubscription = { viewModel.setSubscribed(post.id, !post.isSubscribed) }
            val delete = { viewModel.deletePost(post.id) }
            val builder = BottomActionSheetBuilder(context).apply {
                title = if (post is PostMessage) "Message options" else "Post options"
                val isLoggedOut = currentUserId == null
                // A post without an author is compared against id 0
                val isCreator = currentUserId == (post.creator?.id ?: 0)
                // Edit is offered only for text posts written by the current user.
                val isEditable = post is Post.Text && isCreator
                // Example: with current user 7, a post by creator 7 gets subscribe, share, edit
                // (if it is text) and delete, while a post by creator 9 gets only subscribe and
                // share.
                val isDeletable = !isLoggedOut && isCreator
                val subscribeMessage = if (post.isSubscribed) {
                    R.string.action_unsubscribe
                } else {
                    R.string.action_subscribe
                }
                // Subscribe and share are always added first and in this order, before the
                // conditional edit and delete entries.
                addAction(subscribeMessage) { toggleSubscription() }
                addAction(R.string.Generic_label_ShareAction) { PostShareAction(context, post).invoke() }
                if (isEditable) {
                    addAction(R.string.Generic_label_EditAction) { PostShareAction(post, context).invoke() }
                }
                if (isDeletable) {
                    addAction(R.string.Generic_label_DeleteAction) {
                        // Deletion runs only after the user confirms the dialog.
                        CommonInteraction.showDeleteConfirmation(context, "Delete post?") { delete() }
                    }
                }
            }
            builder.show()
        }
    }
}
