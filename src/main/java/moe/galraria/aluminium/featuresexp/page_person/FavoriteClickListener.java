/*
 * Forwards every click to the activity's view model by calling toggleFavorite; the clicked view is
 * ignored, and the activity is fixed at construction.
 */
package moe.galraria.aluminium.featuresexp.page_person;

import android.view.View;

public final class FavoriteClickListener implements View.OnClickListener {
    public final PersonPageActivity activity;

    public FavoriteClickListener(PersonPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PersonPageActivity.Companion companion = PersonPageActivity.Companion;
        PersonPageViewModel model = this.activity.getViewModel();
        model.toggleFavorite();
    }
}
