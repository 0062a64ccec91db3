/*
 * Stand-in for the Groupie library (com.xwray.groupie), written for this project.
 *
 * Hears the changes of a child group. Positions are counted among the items that group shows;
 * the parent moves them to its own positions and passes them on, up to the adapter.
 */
package com.xwray.groupie;

/**
 * Groupie's observer also has single-item and whole-group callbacks such as onChanged and
 * onItemInserted; this stub has only these four range and move calls.
 */
public interface GroupDataObserver {

    void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload);

    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);

    void onItemMoved(Group group, int fromPosition, int toPosition);
}
