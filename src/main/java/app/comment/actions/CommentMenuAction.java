/*
 * Menu callback for a forum comment, using the Context given at construction to start each screen.
 * Kind 0 opens the profile of the comment's author, and every other kind opens a user list keyed
 * by the comment's id. It returns Unit, which fits the no-argument Kotlin function type.
 */
package app.comment.actions;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.api.forum.ThreadComment;
import moe.galraria.aluminium.core.data.api.ForumUser;
import moe.galraria.aluminium.core.presentation.interaction.ForumCommentInteraction;
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity;
import moe.galraria.aluminium.featuresexp.user.list.UserListType;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity;

public final class CommentMenuAction implements Function0 {
    public final int kind;
    public final ThreadComment comment;
    public final Context context;

    public CommentMenuAction(ThreadComment threadComment, Context context, int kind) {
        this.kind = kind;
        this.comment = threadComment;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        ThreadComment threadComment = this.comment;
        switch (this.kind) {
            case 0:
                ForumCommentInteraction interaction = ForumCommentInteraction.INSTANCE;
                ForumUser user = threadComment.getUser();
                // The id comes from the comment's user at the moment of the call, so the comment
                // must already carry its user.
                int userId = user.getId();
                UserActivity.Companion.createIntent(userId).start(context);
                return Unit.INSTANCE;
            default:
                ForumCommentInteraction interaction2 = ForumCommentInteraction.INSTANCE;
                // The list type wraps only the comment's id, so the list screen receives no other
                // comment data.
                UserListActivity.Companion.intentFor(new UserListType.ThreadComment(threadComment.getId())).start(context);
                return Unit.INSTANCE;
        }
    }
}
