package app.forum.callbacks;

import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadCategoriesSheet;
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity;

public final class ThreadCategoriesClickListener implements View.OnClickListener {
    public final int variant;
    public final ThreadCategoriesSheet sheet;

    public ThreadCategoriesClickListener(ThreadCategoriesSheet threadCategoriesSheet, int i) {
        this.variant = i;
        this.sheet = threadCategoriesSheet;
    }

    @Override
    public final void onClick(View view) {
        // Both variants drop the clicked chip's category at the chip's position in the group.
        // Category order must therefore match chip order.
        switch (this.variant) {
            case 0:
                ThreadCategoriesSheet threadCategoriesSheet = this.sheet;
                ViewGroup viewGroup = threadCategoriesSheet.getBinding().chipGroup;
                int indexOfChild = viewGroup.indexOfChild(view);
                threadCategoriesSheet.getViewModel().categories.remove(CollectionsKt.w((Iterable) threadCategoriesSheet.getViewModel().categories, indexOfChild));
                // Removing and re-adding the view moves the chip to the end of the group rather
                // than deleting it.
                viewGroup.removeView(view);
                viewGroup.addView(view);
                return;
            default:
                ThreadCategoriesSheet threadCategoriesSheet2 = this.sheet;
                ViewGroup viewGroup2 = threadCategoriesSheet2.getBinding().chipGroup;
                int indexOfChild2 = viewGroup2.indexOfChild(view);
                threadCategoriesSheet2.getViewModel().categories.remove(CollectionsKt.w((Iterable) threadCategoriesSheet2.getViewModel().categories, indexOfChild2));
                viewGroup2.removeView(view);
                ((ThreadEditorActivity) threadCategoriesSheet2.f0()).updateChips();
                return;
        }
    }
}
