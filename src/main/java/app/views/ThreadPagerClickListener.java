/*
 * Routes a click on a thread pager row to the item's previous-page or next-page callback. Kind 0
 * calls getOnPreviousClick, and every other kind, not only 1, calls getOnNextClick. The clicked
 * view is ignored.
 */
package app.views;

import android.view.View;

import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadPagerItem;

public final /* synthetic */ class ThreadPagerClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ThreadPagerItem item;

    public /* synthetic */ ThreadPagerClickListener(ThreadPagerItem threadPagerItem, int i) {
        this.kind = i;
        this.item = threadPagerItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.item.getOnPreviousClick().invoke();
                return;
            default:
                this.item.getOnNextClick().invoke();
                return;
        }
    }
}
