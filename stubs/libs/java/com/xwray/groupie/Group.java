/*
 * Stand-in for the Groupie library (com.xwray.groupie), written for this project from the app's
 * own calls; no registry here serves Groupie.
 *
 * A Group is a run of items shown in a GroupieAdapter, in order. An Item is a group of one; a
 * Section or an ExpandableGroup holds other groups.
 */
package com.xwray.groupie;

public interface Group {

    /** The number of items this group shows now. */
    int getItemCount();

    /** The item at a position among the items this group shows. */
    Item getItem(int position);

    /** The position of the item among the items this group shows, or -1. */
    int getPosition(Item item);

    /** Sets who hears of this group's changes: the parent group or the adapter. */
    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
