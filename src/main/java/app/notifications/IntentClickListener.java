/*
 * Click listener that starts the intent described by an IntentBlueprint, using the notification
 * activity as the launching context. Both switch branches run the same call, so the variant does
 * not change what a click does.
 */
package app.notifications;

import android.view.View;

import moe.galraria.aluminium.dev.IntentBlueprint;
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity;

public final class IntentClickListener implements View.OnClickListener {
    /**
     * Case 0 and the default branch match, so every value gives one behavior: start the blueprint.
     */
    public final int variant;
    public final IntentBlueprint blueprint;
    public final NotificationActivity activity;

    public IntentClickListener(IntentBlueprint intentBlueprint, NotificationActivity notificationActivity, int i) {
        this.variant = i;
        this.blueprint = intentBlueprint;
        this.activity = notificationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                IntentBlueprint blueprint = this.blueprint;
                NotificationActivity owner = this.activity;
                int offset = NotificationActivity.INITIAL_OFFSET;
                // Passes the activity as the context, so the launch is tied to this activity and
                // happens again on each click.
                blueprint.startFromContext(owner);
                break;
            default:
                IntentBlueprint blueprint2 = this.blueprint;
                NotificationActivity owner2 = this.activity;
                int offset2 = NotificationActivity.INITIAL_OFFSET;
                blueprint2.startFromContext(owner2);
                break;
        }
    }
}
