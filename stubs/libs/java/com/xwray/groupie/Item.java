/*
 * Stand-in for the Groupie library (com.xwray.groupie), written for this project from the app's
 * own calls.
 *
 * One row of a GroupieAdapter. Subclasses give the layout and bind it; the adapter inflates the
 * layout of the first item of each view type and diffs items with isSameAs, hasSameContentAs and
 * getChangePayload.
 */
package com.xwray.groupie;

import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {

    // Items with no id of their own get a distinct negative one.
    private static final AtomicLong NEXT_ID = new AtomicLong();

    private final long id;
    private GroupDataObserver observer;

    /**
     * Groupie also has an Item(long id) constructor; this stub has none, so an item with an id of
     * its own must override getId.
     */
    public Item() {
        this.id = NEXT_ID.decrementAndGet();
    }

    /** The layout resource inflated for this item's view type. */
    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    /** An empty payload list means a full bind. */
    public void bind(VH viewHolder, int position, List<Object> payloads) {
        bind(viewHolder, position);
    }

    /** Called when the view holder is recycled. */
    public void unbind(VH viewHolder) {
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /** Items of one view type share view holders; by default the type is the layout. */
    public int getViewType() {
        return getLayout();
    }

    /** How many idle views of this item's view type the RecyclerView keeps for reuse. */
    public int getRecycledViewPoolSize() {
        return 5;
    }

    public long getId() {
        return id;
    }

    /** The span this item takes in a grid; by default the whole row. */
    public int getSpanSize(int spanCount, int position) {
        return getSpanSize(spanCount);
    }

    public int getSpanSize(int spanCount) {
        return spanCount;
    }

    /** ItemTouchHelper direction flags that a TouchCallback allows for this item. */
    public int getSwipeDirs() {
        return 0;
    }

    public int getDragDirs() {
        return 0;
    }

    /** Whether the row itself takes clicks; no listener in this stand-in reads it. */
    public boolean isClickable() {
        return true;
    }

    /** Tags read by item decorations. */
    public Map<String, Object> getExtras() {
        return Collections.emptyMap();
    }

    /** Whether other stands for the same row, so the diff can keep it in place. */
    public boolean isSameAs(Item<?> other) {
        return getViewType() == other.getViewType() && getId() == other.getId();
    }

    /** Whether the row needs no rebind when replaced by other. */
    public boolean hasSameContentAs(Item<?> other) {
        return equals(other);
    }

    /** The payload for a rebind of this row as newItem, or null for a full bind. */
    public Object getChangePayload(Item<?> newItem) {
        return null;
    }

    /** Rebinds this row. */
    public void notifyChanged() {
        notifyChanged(null);
    }

    /** Rebinds this row with the payload. */
    public void notifyChanged(Object payload) {
        if (observer != null) {
            observer.onItemRangeChanged(this, 0, 1, payload);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("An item has only position 0, not " + position);
        }
        return this;
    }

    @Override
    public int getPosition(Item item) {
        return item == this ? 0 : -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        if (this.observer == observer) {
            this.observer = null;
        }
    }

    /**
     * Unlike Groupie's bind, this only records the item on the holder and binds it; no click
     * listeners are set on the row.
     */
    void bindHolder(VH holder, int position, List<Object> payloads) {
        holder.setItem(this);
        bind(holder, position, payloads);
    }
}
