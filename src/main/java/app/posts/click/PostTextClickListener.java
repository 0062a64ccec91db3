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
        // Kinds 2 and 5 both reach onTextClick, and kind 3 and any value outside 0 to 5 reach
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
                item.listener.onTextClick(item.itemId);
                break;
            }
            case 3: {
                item.listener.onItemClick(item.itemId);
                break;
            }
            case 4: {
                item.listener.onFooterClick(item.itemId);
                break;
            }
            case 5: {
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
