package app.menu;

import android.view.View;

import moe.galraria.aluminium.featuresexp.browse.media.ui.list.ViewStyle;
import moe.galraria.aluminium.featuresexp.browse.media.ui.menu.DisplayMenuController;
import moe.galraria.aluminium.featuresexp.browse.media.ui.ExploreUiState;

public final class DisplayMenuClickListener implements View.OnClickListener {
    public final int id;
    public final DisplayMenuController controller;

    public DisplayMenuClickListener(DisplayMenuController displayMenuController, int i) {
        this.id = i;
        this.controller = displayMenuController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                showStyle(ViewStyle.List);
                return;
            case 1:
                showStyle(ViewStyle.List);
                return;
            case 2:
                showStyle(ViewStyle.Grid);
                return;
            case 3:
                showStyle(ViewStyle.List);
                return;
            case 4:
                showStyle(ViewStyle.List);
                return;
            default:
                showStyle(ViewStyle.Grid);
                return;
        }
    }

    // The view model only cycles its styles, so it is toggled when the shown style differs.
    private void showStyle(ViewStyle style) {
        // Example: the state shows Grid and tag 0 asks for List, so the styles differ and one
        // toggle runs; a second tap then finds List and does nothing.
        if (((ExploreUiState) this.controller.viewModel.getUiState().getValue()).getStyle() != style) {
            this.controller.viewModel.toggleViewStyle();
        }
    }
}
