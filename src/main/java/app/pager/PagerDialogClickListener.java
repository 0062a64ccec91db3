/*
 * Handles clicks in the forum thread pager dialog, which mostly choose a page on the dialog's
 * activity and then cancel the dialog. Variant 0 only cancels, 1 goes to page 1, 2 passes a null
 * page, and 3 focuses the page field and shows the keyboard. Any other value parses the field's
 * text as a page number.
 */
package app.pager;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

import moe.galraria.aluminium.core.ui.util.Keyboard;
import moe.galraria.aluminium.databinding.DialogPagerBinding;
import moe.galraria.aluminium.features.forum.ui.thread.pager.PagerDialog;

public final class PagerDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final PagerDialog dialog;

    public PagerDialogClickListener(PagerDialog pagerDialog, int i) {
        this.variant = i;
        this.dialog = pagerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = PagerDialog.NONE;
                this.dialog.cancel();
                return;
            case 1:
                this.dialog.getActivity().toPage(1);
                this.dialog.cancel();
                return;
            case 2:
                // The null is handed to toPage as is; what page it selects is left to the
                // activity.
                this.dialog.getActivity().toPage((Integer) null);
                this.dialog.cancel();
                return;
            case 3:
                DialogPagerBinding dialogPagerBinding = this.dialog.getBinding();
                // Focus is requested before the keyboard is shown, so typed input goes to the page
                // field.
                dialogPagerBinding.textField.requestFocus();
                Context context = this.dialog.getContext();
                Keyboard keyboard = Keyboard.INSTANCE;
                TextInputEditText textInputEditText = dialogPagerBinding.textField;
                keyboard.show(context, textInputEditText);
                return;
            default:
                Editable text = this.dialog.getBinding().textField.getText();
                if (text != null) {
                    String obj = text.toString();
                    if (obj != null) {
                        // toIntOrNull returns null for empty, non-numeric or out-of-range text.
                        // For example, "12" goes to page 12, while "abc" or "" leaves the dialog
                        // open without navigating; "-3" parses and is passed on.
                        Integer number = StringsKt.toIntOrNull(obj);
                        if (number != null) {
                            this.dialog.getActivity().toPage(Integer.valueOf(number.intValue()));
                            this.dialog.cancel();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
