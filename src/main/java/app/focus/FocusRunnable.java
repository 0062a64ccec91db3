package app.focus;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public final class FocusRunnable implements Runnable {
    public final int id;
    public final View view;

    public FocusRunnable(View view, int i) {
        this.id = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int id = this.id;
        View view = this.view;
        switch (id) {
            case 0:
                view.requestLayout();
                return;
            case 1:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 2:
                ((InputMethodManager) ContextCompat.getSystemService(view.getContext(), InputMethodManager.class)).showSoftInput(view, 1);
                return;
            default:
                view.requestFocus();
                // Posting tag 2 after requestFocus asks for the keyboard on a later pass of the
                // view's message queue rather than in the same call.
                view.post(new FocusRunnable(view, 2));
                return;
        }
    }
}
