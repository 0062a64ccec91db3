/*
 * Click handler for the review screen's rating buttons; the kind fixed at construction picks the
 * action. Kind 0 sends RatingAction.Like to the activity's view model, and any other value, such
 * as 1 or -1, sends Dislike.
 */
package moe.galraria.aluminium.featuresexp.review;

import android.view.View;

public final /* synthetic */ class RatingClickListener implements View.OnClickListener {
    /**
     * Only 0 means Like; every other int goes to the default branch.
     */
    public final int kind;
    public final ReviewActivity activity;

    public RatingClickListener(ReviewActivity reviewActivity, int kind) {
        this.kind = kind;
        this.activity = reviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int which = kind;
        ReviewActivity reviewActivity = activity;
        // Both branches rate the review in the view model's scope and differ only in the
        // RatingAction.
        switch (which) {
            case 0: {
                    // The view model is fetched from the activity on each click rather than held
                    // by the listener.
                    ReviewViewModel value = reviewActivity.getViewModel();
                    value.rateReview(RatingAction.Like);
                }
                return;
            default: {
                    ReviewViewModel value = reviewActivity.getViewModel();
                    value.rateReview(RatingAction.Dislike);
                }
                return;
        }

    }
}
