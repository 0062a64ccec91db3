/*
 * Turns a reply id, passed in as a boxed Integer, into one of two actions on the post detail
 * screen. Kind 0 opens the reply author's profile, and any other kind opens the reply editor for
 * the current post with that author mentioned. Both look the reply up through findReplyById and
 * return Unit whether or not anything was started.
 */
package app.posts.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moe.galraria.aluminium.core.data.api.ForumUser;
import moe.galraria.aluminium.core.data.api.post.PostReply;
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity;
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity;

public final class ReplyClickHandler implements Function1 {
    public final int kind;
    public final PostDetailActivity activity;

    public ReplyClickHandler(PostDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        // The argument must be an Integer. Anything else throws ClassCastException, and null
        // throws NullPointerException when it is unboxed.
        int replyId = (Integer) object;
        switch (kind) {
            case 0: {
                PostDetailActivity activity = this.activity;
                PostReply reply = activity.findReplyById(replyId);
                // A missing reply or user is skipped without any message.
                if (reply != null) {
                    ForumUser user = reply.getUser();
                    if (user != null) {
                        int userId = user.getId();
                        UserActivity.Companion.createIntent(userId).start(activity);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                PostDetailActivity activity = this.activity;
                PostReply reply = activity.findReplyById(replyId);
                if (reply != null) {
                    ForumUser user = reply.getUser();
                    if (user != null) {
                        String userName = user.getName();
                        if (userName != null) {
                            // A user named "mod" gives the prefilled text "@mod ", whose trailing
                            // space lets typing continue after the mention. The editor targets the
                            // screen's post id, not the reply id.
                            String mention = "@" + userName + " ";
                            int postId = activity.getViewModel().getPostId();
                            ReplyEditorActivity.Companion.replyToPost(mention, postId).start(activity);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
