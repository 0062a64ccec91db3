/*
 * Zero-argument accessors over the notification view model's paginator, chosen by a fixed variant.
 * Variant 0 returns the number of loaded items and variant 1 the current page's last-page value.
 * Variants 2 and 3, and any other value, call reload() and return Unit. Each call reads the
 * paginator anew.
 */
package app.notifications;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity;

public final class NotificationCounter implements Function0 {
    /**
     * Values 0 and 1 are the only reads; every other value reloads.
     */
    public final int variant;
    public final NotificationActivity activity;

    public NotificationCounter(NotificationActivity notificationActivity, int i) {
        this.variant = i;
        this.activity = notificationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NotificationActivity this_activity = this.activity;
                int i = NotificationActivity.INITIAL_OFFSET;
                // Count of items loaded so far, boxed because invoke returns Object.
                return Integer.valueOf(this_activity.getViewModel().getPaginator().getItems().size());
            case 1:
                NotificationActivity this_activity2 = this.activity;
                int i2 = NotificationActivity.INITIAL_OFFSET;
                // Returned as the page object gives it, with no boxing or default added here.
                return this_activity2.getViewModel().getPaginator().getPage().getLastPage();
            case 2:
                NotificationActivity this_activity3 = this.activity;
                int i3 = NotificationActivity.INITIAL_OFFSET;
                // Asks the paginator to load again; item counts from variant 0 change only after
                // new results arrive.
                this_activity3.getViewModel().getPaginator().reload();
                return Unit.INSTANCE;
            case 3:
                NotificationActivity this_activity4 = this.activity;
                int i4 = NotificationActivity.INITIAL_OFFSET;
                this_activity4.getViewModel().getPaginator().reload();
                return Unit.INSTANCE;
            default:
                NotificationActivity this_activity5 = this.activity;
                int i5 = NotificationActivity.INITIAL_OFFSET;
                this_activity5.getViewModel().getPaginator().reload();
                return Unit.INSTANCE;
        }
    }
}
