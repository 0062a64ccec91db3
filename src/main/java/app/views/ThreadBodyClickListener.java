package app.views;

import android.view.View;

import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadBodyItem;

/**
 * Click handler for the buttons on a thread body row. The kind picks the callback, and any kind
 * above 4 opens the author.
 */
public final /* synthetic */ class ThreadBodyClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ThreadBodyItem item;

    public /* synthetic */ ThreadBodyClickListener(ThreadBodyItem threadBodyItem, int i) {
        this.kind = i;
        this.item = threadBodyItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.item.onLikeClick.invoke();
                return;
            case 1:
                ThreadBodyItem threadBodyItem2 = this.item;
                // Reply and quote receive the item itself, while the other callbacks take no
                // arguments.
                threadBodyItem2.onReplyClick.invoke(threadBodyItem2);
                return;
            case 2:
                ThreadBodyItem threadBodyItem3 = this.item;
                threadBodyItem3.onQuoteClick.invoke(threadBodyItem3);
                return;
            case 3:
                this.item.onSubscribeClick.invoke();
                return;
            case 4:
                this.item.onShareClick.invoke();
                return;
            default:
                this.item.onAuthorClick.invoke();
                return;
        }
    }
}
