package app.posts.click;

import android.view.View;

import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.PostMediaListItem2;

/**
 * Forwards a click to one callback of item.listener, always passing item.itemId; the clicked View
 * is passed on only to the media callback.
 */
public final class PostMediaClickListener implements View.OnClickListener {
    public final int kind;
    public final PostMediaListItem2 item;

    // kind selects which listener callback the click is forwarded to
    public PostMediaClickListener(PostMediaListItem2 item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 and 1 open the author, kind 2 the media, kinds 3, 4, 6 and any value outside 0 to 6
        // open the post, and kind 5 replies.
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
                item.listener.onMediaClick(view, item.itemId);
                break;
            }
            case 3: {
                item.listener.onPostClick(item.itemId);
                break;
            }
            case 4: {
                item.listener.onPostClick(item.itemId);
                break;
            }
            case 5: {
                item.listener.onReplyClick(item.itemId);
                break;
            }
            case 6: {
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
