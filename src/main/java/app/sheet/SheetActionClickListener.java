package app.sheet;

import android.view.View;

import moe.galraria.aluminium.core.presentation.BottomActionSheetBuilder;
import moe.galraria.aluminium.core.presentation.SheetAction;

public final class SheetActionClickListener implements View.OnClickListener {
    public final int id;
    public final BottomActionSheetBuilder builder;
    public final SheetAction action;

    public SheetActionClickListener(SheetAction sheetAction, BottomActionSheetBuilder bottomActionSheetBuilder, int i) {
        this.id = i;
        this.action = sheetAction;
        this.builder = bottomActionSheetBuilder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (this.action.getActionListener() != null) this.action.getActionListener().onActionSelected();
                this.builder.getDialog().dismiss();
                return;
            default:
                if (this.action.getActionListener() != null) this.action.getActionListener().onActionSelected();
                this.builder.getDialog().dismiss();
                return;
        }
    }
}
