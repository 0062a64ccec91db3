/*
 * Dispatches the thread editor's button clicks by variant: 0 opens the categories sheet, 1
 * previews the editor text, 2 submits the thread, 3 removes a tapped category chip, and any other
 * value sends a back press. The submit path depends on the view model's thread id. The ordinal-0
 * reason asks for confirmation through ThreadPostDialogListener, which then calls saveThread,
 * while ordinal 1 saves at once. Chip removal keeps the view model's categories aligned with the
 * chip group by position.
 */
package app.forum.callbacks;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadCategoriesSheet;
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity;
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadReason;
import moe.galraria.aluminium.featuresexp.posteditor.PreviewPostFragment;

public final class ThreadEditorClickListener implements View.OnClickListener {
    public final int variant;
    public final ThreadEditorActivity activity;

    public ThreadEditorClickListener(ThreadEditorActivity threadEditorActivity, int i) {
        this.variant = i;
        this.activity = threadEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        switch (this.variant) {
            case 0:
                ThreadEditorActivity threadEditorActivity = this.activity;
                ThreadEditorActivity.Companion companion = ThreadEditorActivity.Companion;
                // The sheet is shown without a tag, so it cannot be found later by tag lookup.
                new ThreadCategoriesSheet().show(threadEditorActivity.getSupportFragmentManager(), (String) null);
                return;
            case 1:
                ThreadEditorActivity threadEditorActivity2 = this.activity;
                ThreadEditorActivity.Companion companion2 = ThreadEditorActivity.Companion;
                PreviewPostFragment.Companion companion3 = PreviewPostFragment.Companion;
                Editable text = threadEditorActivity2.getBinding().editor.getText();
                // A null Editable falls back to an empty string, so the preview always opens,
                // possibly blank.
                if (text == null || (str = text.toString()) == null) {
                    str = "";
                }
                companion3.newInstance(str, null, true).show(threadEditorActivity2.getSupportFragmentManager(), (String) null);
                return;
            case 2:
                ThreadEditorActivity threadEditorActivity3 = this.activity;
                ThreadEditorActivity.Companion companion4 = ThreadEditorActivity.Companion;
                // A null thread id picks Create and any other value picks Update; the branch taken
                // follows that enum's ordinal.
                int ordinal = (threadEditorActivity3.getViewModel().getThreadId() == null ? ThreadReason.Create : ThreadReason.Update).ordinal();
                if (ordinal == 0) {
                    // A theme override of 0 leaves the builder on the context's default dialog
                    // theme.
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(threadEditorActivity3, 0);
                    materialAlertDialogBuilder.setMessage("Are you sure you want to post this thread?");
                    materialAlertDialogBuilder.setPositiveButton("Post", new ThreadPostDialogListener(threadEditorActivity3, 0));
                    // Cancel has no listener; it only closes the dialog, and the thread is not
                    // saved.
                    materialAlertDialogBuilder.setNegativeButton("Cancel", null);
                    materialAlertDialogBuilder.show();
                    return;
                } else if (ordinal == 1) {
                    threadEditorActivity3.getViewModel().saveThread();
                    return;
                } else {
                    // Reached only for an ordinal other than 0 or 1, where it fails loudly instead
                    // of doing nothing.
                    throw new NoWhenBranchMatchedException();
                }
            case 3:
                ThreadEditorActivity threadEditorActivity4 = this.activity;
                ThreadEditorActivity.Companion companion5 = ThreadEditorActivity.Companion;
                ViewGroup viewGroup = threadEditorActivity4.getBinding().chipGroupCategories;
                // The first three children of the group are not category chips
                threadEditorActivity4.getViewModel().getCategories().remove(CollectionsKt.elementAt(threadEditorActivity4.getViewModel().getCategories(), viewGroup.indexOfChild(view) - 3));
                viewGroup.removeView(view);
                View view2 = threadEditorActivity4.getBinding().chipGroupCategories;
                int size = threadEditorActivity4.getViewModel().getCategories().size();
                // 8 is View.GONE and 0 is View.VISIBLE. The group hides only once both the
                // categories and the selected categories are empty.
                view2.setVisibility(size + threadEditorActivity4.getViewModel().getSelectedCategories().size() == 0 ? 8 : 0);
                return;
            default:
                ThreadEditorActivity threadEditorActivity5 = this.activity;
                ThreadEditorActivity.Companion companion6 = ThreadEditorActivity.Companion;
                threadEditorActivity5.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
