/*
 * Runs one of three actions for the thread categories sheet as a Kotlin Function0. Variant 0
 * dismisses the sheet, 1 returns the decorator built by SelectUserSheetKt.createDecorator for the
 * sheet's context, and any other value performs the first-run scroll of its content.
 */
package app.forum.callbacks;

import androidx.core.widget.NestedScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.extensions.Helper;
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadCategoriesSheet;
import moe.galraria.aluminium.features.settings.core.SelectUserSheetKt;

public final class ThreadCategoriesSheetAction implements Function0 {
    public final int variant;
    public final ThreadCategoriesSheet sheet;

    public ThreadCategoriesSheetAction(ThreadCategoriesSheet threadCategoriesSheet, int i) {
        this.variant = i;
        this.sheet = threadCategoriesSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.sheet.dismiss();
                return Unit.INSTANCE;
            case 1:
                return SelectUserSheetKt.createDecorator(this.sheet.requireContext());
            default:
                // Only scroll the first time
                if (!this.sheet.getViewModel().getInitialized()) {
                    ((NestedScrollView) this.sheet.getContentView()).smoothScrollTo(0, (int) Helper.INSTANCE.getDpToPx(104));
                }
                // The flag is set after the check on every run, so later invocations leave the
                // scroll position as the user left it.
                this.sheet.getViewModel().setInitialized(true);
                return Unit.INSTANCE;
        }
    }
}
