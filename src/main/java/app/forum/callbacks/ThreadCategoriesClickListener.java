/*
 * Removes a category chip from the thread categories sheet, together with the matching item in the
 * view model's selected set. The chip's index in the media chip group picks an element by the
 * set's iteration order. The set minus that element is stored back, and then the view is detached.
 * Variant 0 stops there, while any other value also has the hosting ThreadEditorActivity rebuild
 * its chips.
 */
package app.forum.callbacks;

import android.view.View;
import android.view.ViewGroup;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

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
        // Both variants drop the clicked chip's media at the chip's position in the group. Media
        // order must therefore match chip order.
        switch (this.variant) {
            case 0:
                ThreadCategoriesSheet threadCategoriesSheet = this.sheet;
                ViewGroup viewGroup = threadCategoriesSheet.getUi().chipGroupMedia;
                // The index must be read before removeView. For example, clicking the third chip
                // gives 2, so the third element in iteration order is dropped, and an index past
                // the set's size makes elementAt throw.
                int indexOfChild = viewGroup.indexOfChild(view);
                threadCategoriesSheet.getViewModel().setSelectedCategories((Set) SetsKt.minus(threadCategoriesSheet.getViewModel().getSelectedCategories(), CollectionsKt.elementAt((Iterable) threadCategoriesSheet.getViewModel().getSelectedCategories(), indexOfChild)));
                viewGroup.removeView(view);
                return;
            default:
                ThreadCategoriesSheet threadCategoriesSheet2 = this.sheet;
                ViewGroup viewGroup2 = threadCategoriesSheet2.getUi().chipGroupMedia;
                int indexOfChild2 = viewGroup2.indexOfChild(view);
                threadCategoriesSheet2.getViewModel().setSelectedCategories((Set) SetsKt.minus(threadCategoriesSheet2.getViewModel().getSelectedCategories(), CollectionsKt.elementAt((Iterable) threadCategoriesSheet2.getViewModel().getSelectedCategories(), indexOfChild2)));
                viewGroup2.removeView(view);
                ((ThreadEditorActivity) threadCategoriesSheet2.requireActivity()).updateChips();
                return;
        }
    }
}
