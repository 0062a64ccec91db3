package post.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.app.text.markwon.MarkwonKt;
import moe.galraria.aluminium.featuresexp.posteditor.PreviewPostFragment;

public final class PreviewPostAction implements Function0 {
    public final int kind;
    public final PreviewPostFragment fragment;

    public PreviewPostAction(PreviewPostFragment previewPostFragment, int i) {
        this.kind = i;
        this.fragment = previewPostFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 closes the sheet and returns Unit. Any other kind returns the result of
        // buildMarkwon for the fragment's context with true, so that caller gets an object, not Unit.
        int i = this.kind;
        PreviewPostFragment previewPostFragment = this.fragment;
        switch (i) {
            case 0:
                PreviewPostFragment.Companion companion = PreviewPostFragment.Companion;
                previewPostFragment.dismiss();
                return Unit.INSTANCE;
            default:
                PreviewPostFragment.Companion companion2 = PreviewPostFragment.Companion;
                return MarkwonKt.buildMarkwon(previewPostFragment.requireContext(), true);
        }
    }
}
