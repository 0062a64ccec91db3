/*
 * Runs a Kotlin function on a fixed EditText when the keyboard reports one chosen editor action
 * id; other ids trigger nothing.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int actionId;
    public final Function1 action;
    public final EditText editText;

    public EditorActionListener(int i, EditText editText, Function1 action) {
        this.actionId = i;
        this.action = action;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (this.actionId == i) {
            this.action.invoke(this.editText);
        }
        // True is returned for every action id, matching or not, so the event is always reported
        // as handled.
        return true;
    }
}
