/*
 * Wraps a media preview fragment as a Function0 that dismisses it and returns Unit, for code that
 * takes a no-argument callback.
 */
package preview.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.v1.features.preview.MediaPreview2Fragment;

public final class PreviewResetAction implements Function0<Unit> {
    public final int kind;
    /**
     * Kept for the life of this object; each invoke calls dismiss() on it again, so the callback
     * may run more than once.
     */
    public final MediaPreview2Fragment fragment;

    public PreviewResetAction(MediaPreview2Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Kinds 0, 1, 2 and any other value all call dismiss() and return Unit, so kind has
        // no effect.
        switch (this.kind) {
            case 0:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            case 2:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            default:
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
