/*
 * Stand-in for the Groupie library (com.xwray.groupie), written for this project.
 *
 * The common part of Section and ExpandableGroup: a group made of the groups it shows now. It
 * counts and finds items through them, and passes their changes up at its own positions.
 */
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Subclasses give their groups as one list through shownGroups; Groupie's NestedGroup instead asks
 * them for getGroupCount, getGroup and getPosition(Group).
 */
public abstract class NestedGroup implements Group, GroupDataObserver {

    private GroupDataObserver observer;

    /** The groups shown now, in order. */
    protected abstract List<Group> shownGroups();

    @Override
    public int getItemCount() {
        return countItems(shownGroups());
    }

    @Override
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : shownGroups()) {
            int count = group.getItemCount();
            if (position < offset + count) {
                return group.getItem(position - offset);
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException("No item at " + position + " of " + offset);
    }

    @Override
    public int getPosition(Item item) {
        int offset = 0;
        for (Group group : shownGroups()) {
            int position = group.getPosition(item);
            if (position >= 0) {
                return offset + position;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        // This stub holds one observer, and registering another replaces it; Groupie's NestedGroup
        // keeps a list of observers and throws when one is registered twice.
        this.observer = observer;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        if (this.observer == observer) {
            this.observer = null;
        }
    }

    /** Where a shown group starts among this group's items, or -1 when it is not shown. */
    protected int offsetOf(Group child) {
        int offset = 0;
        for (Group group : shownGroups()) {
            if (group == child) {
                return offset;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        int offset = offsetOf(group);
        if (offset >= 0) {
            notifyRangeChanged(offset + positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) {
            notifyRangeInserted(offset + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) {
            notifyRangeRemoved(offset + positionStart, itemCount);
        }
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int offset = offsetOf(group);
        if (offset >= 0) {
            notifyMoved(offset + fromPosition, offset + toPosition);
        }
    }

    protected void notifyRangeChanged(int positionStart, int itemCount, Object payload) {
        if (observer != null && itemCount > 0) {
            observer.onItemRangeChanged(this, positionStart, itemCount, payload);
        }
    }

    protected void notifyRangeInserted(int positionStart, int itemCount) {
        if (observer != null && itemCount > 0) {
            observer.onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    protected void notifyRangeRemoved(int positionStart, int itemCount) {
        if (observer != null && itemCount > 0) {
            observer.onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    protected void notifyMoved(int fromPosition, int toPosition) {
        if (observer != null) {
            observer.onItemMoved(this, fromPosition, toPosition);
        }
    }

    /** All rows were replaced: the old ones go, the current ones come. */
    protected void notifyReplaced(int oldItemCount) {
        notifyRangeRemoved(0, oldItemCount);
        notifyRangeInserted(0, getItemCount());
    }

    /** Passes a diff of this group's items on, its positions moved by offset. */
    protected void dispatchDiff(DiffUtil.DiffResult diff, final int offset) {
        diff.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyRangeInserted(offset + position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyRangeRemoved(offset + position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyMoved(offset + fromPosition, offset + toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyRangeChanged(offset + position, count, payload);
            }
        });
    }

    static int countItems(Collection<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    static List<Item> flatten(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    /** Compares two flat item lists with the items' own checks. */
    static final class ItemDiff extends DiffUtil.Callback {
        private final List<Item> oldItems;
        private final List<Item> newItems;

        ItemDiff(List<Item> oldItems, List<Item> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).isSameAs(newItems.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).hasSameContentAs(newItems.get(newItemPosition));
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).getChangePayload(newItems.get(newItemPosition));
        }
    }
}
