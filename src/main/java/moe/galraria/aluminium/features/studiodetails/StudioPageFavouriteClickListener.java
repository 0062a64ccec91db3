/*
 * Toggles the studio's favourite state through the activity's view model.
 */
package moe.galraria.aluminium.features.studiodetails;

import android.view.View;

public final class StudioPageFavouriteClickListener implements View.OnClickListener
{
    public final StudioPageActivity activity;

    public StudioPageFavouriteClickListener(final StudioPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final StudioPageActivity.Companion companion = StudioPageActivity.Companion;
        // The view model is looked up on each click, not captured at construction.
        final StudioPageViewModel viewModel = this.activity.getViewModel();
        viewModel.toggleFavourite();
    }
}
