/*
 * Stand-in for the Groupie library (com.xwray.groupie), written for this project from the app's
 * own calls.
 *
 * A RecyclerView adapter over a list of groups, showing their items flattened in order. The
 * view type of a row is its item's view type (by default the layout); the first item of a type
 * inflates the layout and makes the view holder. Changes inside the groups arrive through
 * GroupDataObserver and become the adapter's notifications; update() diffs with DiffUtil.
 */
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Groupie's adapter also has setOnItemClickListener and setOnItemLongClickListener and sets them
 * on each row as it binds; this stub has neither, so its rows get no click listeners.
 */
public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> implements GroupDataObserver {

    private final List<Group> groups = new ArrayList<>();
    private int spanCount = 1;
    // The item whose view type was asked last; RecyclerView creates its holder right after.
    private Item lastViewTypeItem;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (position < 0 || position >= getItemCount()) {
                return spanCount;
            }
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    /** The column count that items' getSpanSize is given. */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getItemCount() {
        return NestedGroup.countItems(groups);
    }

    public Item getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) {
                return group.getItem(position - offset);
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException("No item at " + position + " of " + offset);
    }

    /**
     * Where a group added to this adapter starts, or where an item inside any of them is; -1 if
     * it is in neither.
     */
    public int getAdapterPosition(Group group) {
        int offset = offsetOf(group);
        if (offset >= 0 || !(group instanceof Item)) {
            return offset;
        }
        offset = 0;
        for (Group top : groups) {
            int position = top.getPosition((Item) group);
            if (position >= 0) {
                return offset + position;
            }
            offset += top.getItemCount();
        }
        return -1;
    }

    public void add(Group group) {
        int start = getItemCount();
        groups.add(group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void remove(Group group) {
        int start = offsetOf(group);
        if (start < 0) {
            return;
        }
        groups.remove(group);
        group.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void addAll(Collection<? extends Group> newGroups) {
        for (Group group : newGroups) {
            add(group);
        }
    }

    public void clear() {
        int count = getItemCount();
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        notifyItemRangeRemoved(0, count);
    }

    /** Replaces the groups, animating the difference between the old and new items. */
    public void update(Collection<? extends Group> newGroups) {
        List<Group> copy = new ArrayList<>(newGroups);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(
                new NestedGroup.ItemDiff(NestedGroup.flatten(groups), NestedGroup.flatten(copy)), true);
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        groups.addAll(copy);
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        lastViewTypeItem = getItem(position);
        return lastViewTypeItem.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    public GroupieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = itemOfViewType(viewType);
        if (parent instanceof RecyclerView) {
            ((RecyclerView) parent).getRecycledViewPool()
                    .setMaxRecycledViews(viewType, item.getRecycledViewPoolSize());
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupieViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull GroupieViewHolder holder, int position, @NonNull List<Object> payloads) {
        getItem(position).bindHolder(holder, position, payloads);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull GroupieViewHolder holder) {
        Item item = holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        int offset = offsetOf(group);
        if (offset >= 0) {
            notifyItemRangeChanged(offset + positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) {
            notifyItemRangeInserted(offset + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) {
            notifyItemRangeRemoved(offset + positionStart, itemCount);
        }
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int offset = offsetOf(group);
        if (offset >= 0) {
            notifyItemMoved(offset + fromPosition, offset + toPosition);
        }
    }

    private int offsetOf(Group group) {
        int offset = 0;
        for (Group top : groups) {
            if (top == group) {
                return offset;
            }
            offset += top.getItemCount();
        }
        return -1;
    }

    private Item itemOfViewType(int viewType) {
        if (lastViewTypeItem != null && lastViewTypeItem.getViewType() == viewType) {
            return lastViewTypeItem;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("No item has view type " + viewType);
    }
}
