package app.views;

import android.view.View;

import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadCommentItem;

/**
 * Kind 0 starts a reply with the whole item. Any other kind passes only the reply author's id to
 * the author callback.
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
                threadCommentItem.onReplyClick.invoke(threadCommentItem);
                return;
            default:
                ThreadCommentItem threadCommentItem2 = this.item;
                threadCommentItem2.onAuthorClick.invoke(threadCommentItem2.reply.author.id);
                return;
        }
    }
}
