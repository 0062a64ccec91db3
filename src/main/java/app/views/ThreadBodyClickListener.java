package app.views;

import android.view.View;

import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadBodyItem;

/**
 * Click handler for the buttons on a thread body row, in the order ThreadBodyItem binds them:
 * 0 the author, 1 like, 2 subscribe, 3 reply, 4 share, and any other kind who liked the thread.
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
                this.item.getMenuAction1().invoke();
                return;
            case 1:
                ThreadBodyItem threadBodyItem2 = this.item;
                // Like and subscribe receive the item itself, while the other callbacks take no
                // arguments.
                threadBodyItem2.getCallback1().invoke(threadBodyItem2);
                return;
            case 2:
                ThreadBodyItem threadBodyItem3 = this.item;
                threadBodyItem3.getCallback2().invoke(threadBodyItem3);
                return;
            case 3:
                this.item.getMenuAction3().invoke();
                return;
            case 4:
                this.item.getMenuAction4().invoke();
                return;
            default:
                this.item.getMenuAction2().invoke();
                return;
        }
    }
}
