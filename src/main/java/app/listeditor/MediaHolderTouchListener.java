package app.listeditor;

import android.view.MotionEvent;
import android.view.View;

import dragdrop.DragHelper;
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter;

public final class MediaHolderTouchListener implements View.OnTouchListener {
    public final ListEditorAdapter adapter;
    public final ListEditorAdapter.MediaListViewHolder holder;

    public MediaHolderTouchListener(ListEditorAdapter listEditorAdapter, ListEditorAdapter.MediaListViewHolder mediaListViewHolder) {
        this.adapter = listEditorAdapter;
        this.holder = mediaListViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ListEditorAdapter.Companion companion = ListEditorAdapter.Companion;
        // Start dragging the row as soon as the handle is pressed
        if (motionEvent.getAction() == 0) {
            DragHelper dragHelper = adapter.dragHelper;
            // When dragHelper is null, the press starts nothing.
            if (dragHelper != null) {
                dragHelper.startDrag(holder);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}
