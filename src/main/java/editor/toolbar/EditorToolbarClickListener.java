/*
 * Turns a click into one markdown formatting action on an EditorToolbar: the kind fixed at
 * construction picks a singleton applier, which is handed to applySyntax. The clicked View is
 * ignored, so one instance can serve any button, and all the editing work happens inside the
 * toolbar's applySyntax.
 */
package editor.toolbar;

import android.view.View;

import moe.galraria.aluminium.featuresexp.posteditor.common.BoldApplier;
import moe.galraria.aluminium.featuresexp.posteditor.common.CodeApplier;
import moe.galraria.aluminium.featuresexp.posteditor.common.EditorToolbar;
import moe.galraria.aluminium.featuresexp.posteditor.common.HeadingApplier;
import moe.galraria.aluminium.featuresexp.posteditor.common.ItalicApplier;
import moe.galraria.aluminium.featuresexp.posteditor.common.QuoteApplier;
import moe.galraria.aluminium.featuresexp.posteditor.common.StrikethroughApplier;

public final class EditorToolbarClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The toolbar is the only target; each branch passes it a shared INSTANCE, so no applier
     * object is created per click.
     */
    public final EditorToolbar toolbar;

    public EditorToolbarClickListener(EditorToolbar editorToolbar, int i) {
        this.kind = i;
        this.toolbar = editorToolbar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        EditorToolbar editorToolbar = this.toolbar;
        // Kind 0 applies bold, 1 italic, 2 strikethrough, 3 code and 4 quote; any other value,
        // negative or above 4, falls to the heading applier, so a kind of, say, 9 still formats a
        // heading.
        switch (i) {
            case 0:
                int i2 = EditorToolbar.NO_FLAGS;
                editorToolbar.applySyntax(BoldApplier.INSTANCE);
                return;
            case 1:
                int i3 = EditorToolbar.NO_FLAGS;
                editorToolbar.applySyntax(ItalicApplier.INSTANCE);
                return;
            case 2:
                int i4 = EditorToolbar.NO_FLAGS;
                editorToolbar.applySyntax(StrikethroughApplier.INSTANCE);
                return;
            case 3:
                int i5 = EditorToolbar.NO_FLAGS;
                editorToolbar.applySyntax(CodeApplier.INSTANCE);
                return;
            case 4:
                int i6 = EditorToolbar.NO_FLAGS;
                editorToolbar.applySyntax(QuoteApplier.INSTANCE);
                return;
            default:
                int i7 = EditorToolbar.NO_FLAGS;
                editorToolbar.applySyntax(HeadingApplier.INSTANCE);
                return;
        }
    }
}
