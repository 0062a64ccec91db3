/*
 * Stand-in for the Groupie library (com.xwray.groupie), written for this project.
 *
 * An ItemTouchHelper callback that lets each row swipe and drag in the directions its item
 * gives (Item.getSwipeDirs / getDragDirs). Subclasses handle the moves and swipes.
 */
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchCallback extends ItemTouchHelper.SimpleCallback {

    public TouchCallback() {
        super(0, 0);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Item item = itemOf(viewHolder);
        return item == null ? 0 : item.getSwipeDirs();
    }

    @Override
    public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Item item = itemOf(viewHolder);
        return item == null ? 0 : item.getDragDirs();
    }

    private static Item itemOf(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof GroupieViewHolder ? ((GroupieViewHolder) viewHolder).getItem() : null;
    }
}
