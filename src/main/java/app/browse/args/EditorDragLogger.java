/*
 * Logs every drag event's action code under the tag "TAG" and returns true, so the view keeps
 * receiving the events of a drag once it starts.
 */
package app.browse.args;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity;

public final class EditorDragLogger implements View.OnDragListener {
    @Override
    public final boolean onDrag(View view, DragEvent event) {
        ReplyEditorActivity.Companion.getClass();
        int action = event.getAction();
        Log.d("TAG", "editor drag action ".concat(String.valueOf(action)));
        return true;
    }
}
