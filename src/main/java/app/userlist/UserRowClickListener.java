/*
 * Click listener for a user row. Variant 0 runs the row item's listener action and any other
 * variant runs its callback action, each fetched from the item at click time.
 */
package app.userlist;

import android.view.View;

import moe.galraria.aluminium.featuresexp.user.list.UserRowItem;

public final class UserRowClickListener implements View.OnClickListener {
    /**
     * Set at construction; only 0 is told apart from all other values.
     */
    public final int variant;
    public final UserRowItem item;

    public UserRowClickListener(UserRowItem userRowItem, int i) {
        this.variant = i;
        this.item = userRowItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        UserRowItem userRowItem = this.item;
        switch (i) {
            case 0:
                userRowItem.getListener().invoke();
                return;
            default:
                userRowItem.getCallback().invoke();
                return;
        }
    }
}
