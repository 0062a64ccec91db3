package app.posts.click;

import android.view.View;

import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.PostMediaListItem2;

/**
 * Forwards a click to one callback of item.listener, always passing item.itemId; the clicked View
 * is not used.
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
        // Kinds 3 and 6 both reach onTextClick, and kind 4 and any value outside 0 to 6 reach
        // onItemClick.
        switch (kind) {
            case 0: {
                item.listener.onHeaderClick(item.itemId);
                break;
            }
            case 1: {
                item.listener.onAvatarClick(item.itemId);
                break;
            }
            case 2: {
                item.listener.onMediaClick(item.itemId);
                break;
            }
            case 3: {
                item.listener.onTextClick(item.itemId);
                break;
            }
            case 4: {
                item.listener.onItemClick(item.itemId);
                break;
            }
            case 5: {
                item.listener.onFooterClick(item.itemId);
                break;
            }
            case 6: {
                item.listener.onTextClick(item.itemId);
                break;
            }
            default: {
                item.listener.onItemClick(item.itemId);
                break;
            }
        }
    }
}
