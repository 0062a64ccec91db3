package app.menu;

import android.view.View;

import moe.galraria.aluminium.featuresexp.browse.media.ui.menu.FeedbackMenuController;

/**
 * Sends feedback value 0 for id 0 and 1 for any other id. The clicked view is ignored.
 */
public final class FeedbackMenuClickListener implements View.OnClickListener {
    public final int id;
    public final FeedbackMenuController controller;

    public FeedbackMenuClickListener(FeedbackMenuController feedbackMenuController, int i) {
        this.id = i;
        this.controller = feedbackMenuController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.controller.submitFeedback(0);
                return;
            default:
                this.controller.submitFeedback(1);
                return;
        }
    }
}
