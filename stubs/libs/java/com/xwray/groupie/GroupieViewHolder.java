/*
 * Stand-in for the Groupie library (com.xwray.groupie), written for this project.
 *
 * The view holder of a GroupieAdapter; it knows the item last bound to it.
 */
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Groupie's holder also offers getRoot and binds click listeners; this stub keeps only the item.
 */
public class GroupieViewHolder extends RecyclerView.ViewHolder {

    private Item item;

    public GroupieViewHolder(View rootView) {
        super(rootView);
    }

    public Item getItem() {
        return item;
    }

    void setItem(Item item) {
        this.item = item;
    }
}
