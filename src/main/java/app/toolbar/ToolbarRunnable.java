/*
 * Packages one of two calls on a Toolbar as a Runnable, so whoever holds it decides when the call
 * happens; the kind set at construction picks the call, and the toolbar stays referenced until
 * then.
 */
package app.toolbar;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int i) {
        this.kind = i;
        this.toolbar = toolbar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls invalidateMenu(). Every other value, negatives included, calls showOverflowMenu().
        switch (this.kind) {
            case 0:
                this.toolbar.invalidateMenu();
                return;
            default:
                this.toolbar.showOverflowMenu();
                return;
        }
    }
}
