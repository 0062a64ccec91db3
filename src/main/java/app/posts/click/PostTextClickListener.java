package app.posts.click;

import android.view.View;

import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.PostTextItem2;

/**
 * Forwards a click to one callback of item.listener with item.itemId; the View argument is
 * ignored.
 */
public final class PostTextClickListener implements View.OnClickListener {
    public final int kind;
    public final PostTextItem2 item;

    // kind selects which listener callback the click is forwarded to
    public PostTextClickListener(PostTextItem2 item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 and 1 open the author, kinds 2, 3, 5 and any value outside 0 to 5 open the post,
        // and kind 4 replies.
        switch (kind) {
            case 0: {
                item.listener.onUserClick(item.itemId);
                break;
            }
            case 1: {
                item.listener.onUserClick(item.itemId);
                break;
            }
            case 2: {
                item.listener.onPostClick(item.itemId);
                break;
            }
            case 3: {
                item.listener.onPostClick(item.itemId);
                break;
            }
            case 4: {
                item.listener.onReplyClick(item.itemId);
                break;
            }
            case 5: {
                item.listener.onPostClick(item.itemId);
                break;
            }
            default: {
                item.listener.onPostClick(item.itemId);
                break;
            }
        }
    }
}
