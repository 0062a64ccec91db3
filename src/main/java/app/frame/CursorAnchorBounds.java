/*
 * Static helper that passes its four floats, in order and unchanged, to
 * CursorAnchorInfo.Builder.addVisibleLineBounds.
 */
package app.frame;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class CursorAnchorBounds {
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float x, float y, float h, float v) {
        builder.addVisibleLineBounds(x, y, h, v);
    }
}
