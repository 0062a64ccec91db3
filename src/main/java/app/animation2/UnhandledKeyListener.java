/*
 * Unhandled-key callback whose body throws, because throw null raises a NullPointerException, so
 * it never returns a value.
 */
package app.animation2;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        throw null;
    }
}
