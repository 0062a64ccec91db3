package app.menu;

import android.view.View;

import moe.galraria.aluminium.featuresexp.browse.media.ui.menu.DisplayMenuController;

/**
 * Display menu clicks. Ids 0 and 1 both reset the display. Ids 2, 3 and 4 pick grid, list and
 * compact. Any other id picks cards.
 */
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
                this.controller.viewModel.resetDisplay();
                return;
            case 1:
                this.controller.viewModel.resetDisplay();
                return;
            case 2:
                this.controller.viewModel.showAsGrid();
                return;
            case 3:
                this.controller.viewModel.showAsList();
                return;
            case 4:
                this.controller.viewModel.showAsCompact();
                return;
            default:
                this.controller.viewModel.showAsCards();
                return;
        }
    }
}
