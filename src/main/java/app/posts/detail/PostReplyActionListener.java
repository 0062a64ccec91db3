package app.posts.detail;

import android.view.View;

import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostReplyItem2;

/**
 * Passes the item's postId (the reply's id) to one of three actions: kind 0 opens the author's
 * profile, kind 1 likes the reply, any other value mentions its author in a new reply.
 */
public final class PostReplyActionListener implements View.OnClickListener {
    public final int kind;
    public final PostReplyItem2 item;

    public PostReplyActionListener(PostReplyItem2 item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        PostReplyItem2 item;
        switch (this.kind) {
            default: {
                item = this.item;
                item.replyActionListener.getMention().invoke(item.postId);
                break;
            }
            case 1: {
                item = this.item;
                item.replyActionListener.getLike().invoke(item.postId);
                break;
            }
            // This is the last case, so it needs no break.
            case 0: {
                item = this.item;
                item.replyActionListener.getOpenProfile().invoke(item.postId);
            }
        }
    }
}
