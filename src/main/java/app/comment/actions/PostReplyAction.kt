/*
 * Click listener for a post reply's menu. Kind 0 opens the list of users who liked the reply,
 * keyed by its id, and any other kind opens ReplyEditorActivity with an EditPostReply carrying the
 * reply's text and id.
 */
package app.comment.actions

import android.content.Context
import moe.galraria.aluminium.core.data.api.post.PostReply
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.features.texteditor.EditPostReply
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity
import moe.galraria.aluminium.featuresexp.user.list.UserListType

class PostReplyAction(
    private val reply: PostReply,
    private val context: Context,
    // 0 for "view likes", 1 for "edit"
    private val kind: Int
) : @ParameterName(name = "clickListener") () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val listType = UserListType.PostReply(reply.id)
            val guideIntent = UserListActivity.intentFor(listType)

            guideIntent.startFromContext(context)
            return
        }

        // Every kind other than 0, not only 1, reaches this editor path.
        val intent = IntentBlueprint<ReplyEditorActivity>(ReplyEditorActivity::class.java, "Reason" to EditPostReply(reply.text, reply.id))

        intent.startFromContext(context)
    }
}
