package moe.galraria.aluminium.featuresexp.review;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

public final /* synthetic */ class RatingClickListener implements View.OnClickListener {
    /**
     * 0 rates the review Like; any other value rates it Dislike.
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
        // Both branches build the same ReviewViewModel$rateReview$1 in the view model's scope and
        // differ only in the RatingAction.
        switch (which) {
            case 0: {
                    int defaultArg = ReviewActivity.DEFAULT_ARG;
                    // The view model is read on each click rather than held by the listener.
                    ReviewViewModel value = (ReviewViewModel) reviewActivity.viewModel.getValue();
                    RatingAction ratingAction = RatingAction.Like;
                    BuildersKt.c(ViewModelKt.getViewModelScope(value), null, null, new ReviewViewModel$rateReview$1(value, ratingAction, null), 3);
                }
                return;
            default: {
                    int defaultArg = ReviewActivity.DEFAULT_ARG;
                    ReviewViewModel value = (ReviewViewModel) reviewActivity.viewModel.getValue();
                    RatingAction ratingAction = RatingAction.Dislike;
                    BuildersKt.c(ViewModelKt.getViewModelScope(value), null, null, new ReviewViewModel$rateReview$1(value, ratingAction, null), 3);
                }
                return;
        }

    }
}
