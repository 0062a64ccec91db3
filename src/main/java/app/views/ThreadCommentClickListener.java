/*
 * Handles clicks on a comment row, with the int kind picking the action. Kind 0 passes the whole
 * ThreadCommentItem to the item's captureDispatchLambda callback. Any other kind builds a
 * CommentMenuAction for the item's comment, using the clicked view's context and the value 0, and
 * runs it at once.
 */
package app.views;

import android.view.View;

import app.comment.actions.CommentMenuAction;

import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadCommentItem;

/**
 * Kind 0 starts a reply with the whole item. Any other kind opens the comment author's profile.
 */
public final /* synthetic */ class ThreadCommentClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ThreadCommentItem item;

    public /* synthetic */ ThreadCommentClickListener(ThreadCommentItem threadCommentItem, int i) {
        this.kind = i;
        this.item = threadCommentItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ThreadCommentItem threadCommentItem = this.item;
                threadCommentItem.getCaptureDispatchLambda().invoke(threadCommentItem);
                return;
            default:
                ThreadCommentItem threadCommentItem2 = this.item;
                // The context comes from the clicked view, so the action runs against the screen
                // that hosts the row at click time.
                new CommentMenuAction(threadCommentItem2.getModel().getComment(), view.getContext(), 0).invoke();
                return;
        }
    }
}
