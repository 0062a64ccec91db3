/*
 * Stand-in for the Groupie library (com.xwray.groupie), written for this project from the app's
 * own calls.
 *
 * A list of groups with an optional header and footer. While its groups show no item it shows
 * its placeholder instead, or nothing at all (header and footer too) with setHideWhenEmpty(true).
 * update() diffs the old items against the new ones.
 */
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Section extends NestedGroup {

    private final List<Group> children = new ArrayList<>();
    private Group header;
    private Group footer;
    private Group placeholder;
    private boolean hideWhenEmpty;
    private int childItems;

    public Section() {
    }

    @Override
    protected List<Group> shownGroups() {
        List<Group> shown = new ArrayList<>();
        boolean empty = countItems(children) == 0;
        if (empty && hideWhenEmpty) {
            return shown;
        }
        if (header != null) {
            shown.add(header);
        }
        if (!empty) {
            shown.addAll(children);
        } else if (placeholder != null) {
            shown.add(placeholder);
        }
        if (footer != null) {
            shown.add(footer);
        }
        return shown;
    }

    /** A copy of the groups, for changing and handing back to update(). */
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    public Item getItemOrNull(int position) {
        return position >= 0 && position < getItemCount() ? getItem(position) : null;
    }

    public void add(Group group) {
        addAll(Collections.singletonList(group));
    }

    public void addAll(Collection<? extends Group> groups) {
        int oldItemCount = getItemCount();
        int before = countItems(children);
        int insertAt = count(header) + before;
        for (Group group : groups) {
            children.add(group);
            group.registerGroupDataObserver(this);
        }
        childItems = countItems(children);
        int added = childItems - before;
        if (added == 0) {
            return;
        }
        if (before == 0) {
            // The section leaves its empty look.
            notifyReplaced(oldItemCount);
        } else {
            notifyRangeInserted(insertAt, added);
        }
    }

    public void clear() {
        update(Collections.<Group>emptyList());
    }

    public void update(Collection<? extends Group> groups) {
        update(groups, true);
    }

    public void update(Collection<? extends Group> groups, boolean detectMoves) {
        List<Group> newGroups = new ArrayList<>(groups);
        List<Item> oldItems = flatten(children);
        List<Item> newItems = flatten(newGroups);
        int oldItemCount = getItemCount();
        DiffUtil.DiffResult diff = oldItems.isEmpty() || newItems.isEmpty()
                ? null
                : DiffUtil.calculateDiff(new ItemDiff(oldItems, newItems), detectMoves);

        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        children.addAll(newGroups);
        for (Group group : children) {
            group.registerGroupDataObserver(this);
        }
        childItems = newItems.size();

        if (diff != null) {
            dispatchDiff(diff, count(header));
        } else if (!oldItems.isEmpty() || !newItems.isEmpty()) {
            // Going from or to empty changes the header, placeholder and footer too.
            notifyReplaced(oldItemCount);
        }
    }

    public void setHeader(Group group) {
        int oldItemCount = getItemCount();
        header = swap(header, group);
        notifyReplaced(oldItemCount);
    }

    public void setFooter(Group group) {
        int oldItemCount = getItemCount();
        footer = swap(footer, group);
        notifyReplaced(oldItemCount);
    }

    public void removeFooter() {
        if (footer != null) {
            setFooter(null);
        }
    }

    public void setPlaceholder(Group group) {
        int oldItemCount = getItemCount();
        placeholder = swap(placeholder, group);
        notifyReplaced(oldItemCount);
    }

    public void setHideWhenEmpty(boolean hide) {
        if (hideWhenEmpty == hide) {
            return;
        }
        int oldItemCount = getItemCount();
        hideWhenEmpty = hide;
        notifyReplaced(oldItemCount);
    }

    // A child group's changes arrive after it has changed; while they arrive, this section goes
    // by the count of child items its parent was told of, not by what its groups hold now.

    @Override
    protected int offsetOf(Group group) {
        if (childItems == 0 && hideWhenEmpty) {
            return -1;
        }
        int offset = count(header);
        if (group == header) {
            return 0;
        }
        if (group == placeholder) {
            return childItems == 0 ? offset : -1;
        }
        if (group == footer) {
            return offset + (childItems == 0 ? count(placeholder) : childItems);
        }
        for (Group child : children) {
            if (child == group) {
                return offset;
            }
            offset += child.getItemCount();
        }
        return -1;
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        if (!children.contains(group) || itemCount == 0) {
            super.onItemRangeInserted(group, positionStart, itemCount);
            return;
        }
        if (childItems > 0) {
            notifyRangeInserted(offsetOf(group) + positionStart, itemCount);
        } else if (hideWhenEmpty) {
            // The first items of a hidden section bring its header and footer.
            notifyRangeInserted(0, count(header) + itemCount + count(footer));
        } else {
            // The first items take the placeholder's place.
            notifyRangeRemoved(count(header), count(placeholder));
            notifyRangeInserted(count(header), itemCount);
        }
        childItems += itemCount;
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        if (!children.contains(group) || itemCount == 0) {
            super.onItemRangeRemoved(group, positionStart, itemCount);
            return;
        }
        int offset = offsetOf(group);
        childItems -= itemCount;
        if (childItems > 0) {
            notifyRangeRemoved(offset + positionStart, itemCount);
        } else if (hideWhenEmpty) {
            // The last items went: the section hides, header and footer too.
            notifyRangeRemoved(0, count(header) + itemCount + count(footer));
        } else {
            // The last items went: the placeholder shows.
            notifyRangeRemoved(offset + positionStart, itemCount);
            notifyRangeInserted(count(header), count(placeholder));
        }
    }

    private static int count(Group group) {
        return group == null ? 0 : group.getItemCount();
    }

    private Group swap(Group old, Group group) {
        if (old != null) {
            old.unregisterGroupDataObserver(this);
        }
        if (group != null) {
            group.registerGroupDataObserver(this);
        }
        return group;
    }
}
