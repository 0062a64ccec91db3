/*
 * Click listener bound to one filter choice row. Kinds 0 and 1 both pass the item's model to its
 * toggle callback, and every other kind passes the model to its click callback.
 */
package app.browse.filter;

import android.view.View;

import moe.galraria.aluminium.featuresexp.browse.picker.ui.FilterChoiceItem;

public final class FilterChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterChoiceItem item;

    public FilterChoiceClickListener(FilterChoiceItem filterChoiceItem, int kind) {
        this.kind = kind;
        this.item = filterChoiceItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callbacks are read from the item at click time, not when the listener is built.
        switch (this.kind) {
            case 0:
                this.item.getOnToggle().invoke(this.item.getModel());
                return;
            case 1:
                this.item.getOnToggle().invoke(this.item.getModel());
                return;
            default:
                this.item.getOnClick().invoke(this.item.getModel());
                return;
        }
    }
}
