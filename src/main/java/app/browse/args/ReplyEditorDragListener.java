/*
 * Collapses the activity's bottom sheet when a drag starts over the view this listener is attached
 * to.
 */
package app.browse.args;

import android.view.DragEvent;
import android.view.View;

import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity;

public final class ReplyEditorDragListener implements View.OnDragListener {
    public final ReplyEditorActivity activity;

    public ReplyEditorDragListener(ReplyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        ReplyEditorActivity.Companion companion = ReplyEditorActivity.Companion;
        int action = dragEvent.getAction();
        // Action 1 is ACTION_DRAG_STARTED, and state 4 is BottomSheetBehavior.STATE_COLLAPSED.
        if (action == 1) {
            activity.getBottomSheetBehavior().setState(4);
        }

        return true;
    }
}
