package app.listeditor;

import android.view.MotionEvent;
import android.view.View;

import app.browse.args.LambdaDispatcher;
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
            LambdaDispatcher startDrag = adapter.editorListener;
            // When the drag starter is null, the press starts nothing.
            if (startDrag != null) {
                startDrag.invoke(holder);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}
