/*
 * Click listener for a post's menu that either shows the share sheet or opens the editor for the
 * post. The public constructor picked fixes which one: (context, post) shares and (post, context)
 * edits, because each forwards to the private one with kind 0 or 1.
 */
package app.comment.actions

import android.content.Context
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.ui.dialog.share.ShareContent
import moe.galraria.aluminium.ui.dialog.share.ShareSheet

class PostShareAction private constructor(
    // 0 shares the post, 1 opens the reply editor for it
    private val kind: Int,
    private val post: Post,
    private val context: Context
) : @ParameterName(name = "clickListener") () -> Unit {
    constructor(context: Context, post: Post) : this(0, post, context)
    constructor(
        post: Post,
        context: Context
    ) : this(1, post, context)

    override
    @Suppress("FoldInitializerAndIfToElvis")
    fun invoke() {
        if (kind == 0) {
            val shareContent = when (post) {
                is Post.MediaList -> {
                    val postId = post.id

                    // The title is the capitalized status, a space, then the progress with spaces
                    // removed. Status "watched episode" with progress "1 - 4" gives "Watched
                    // episode 1-4", and both null give an empty string.
                    val mediaTitle = buildString {
                        val status = post.status

                        if (status != null) {
                            append(status.replaceFirstChar(Char::uppercase))
                            append(" ")
                        }

                        val progress = post.progress

                        if (progress != null) {
                            append(
                                progress.filterNot { it == ' ' }
                            )
                        }
                    }

                    val coverImage = post.mediaCover

                    ShareContent.PostMedia(postId, mediaTitle, coverImage)
                }

                is Post.Text -> {
                    ShareContent.PostText(
                        id = post.id,
                        body = post.text,
                        isMessage = post is PostMessage
                    )
                }
            }

            ShareSheet(context, shareContent).show()
            return
        }

        // Editing needs a text post: a media list post fails this cast, and a text post that is
        // neither a message nor a status returns without opening anything.
        val editorIntent = when (val text = post as Post.Text) {
            is PostMessage -> ReplyEditorActivity.editMessage(text.message, text.id)
            is Post.Status -> ReplyEditorActivity.editStatus(text.body, text.id)

            else -> return
        }

        editorIntent.start(context)
    }
}
