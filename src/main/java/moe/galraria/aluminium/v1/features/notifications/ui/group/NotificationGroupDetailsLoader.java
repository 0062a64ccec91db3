/*
 * No-argument callback that asks the activity's NotificationGroupViewModel to load its details and
 * then returns Unit; any value getDetails produces is ignored.
 */
package moe.galraria.aluminium.v1.features.notifications.ui.group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class NotificationGroupDetailsLoader implements Function0 {
    public final NotificationGroupActivity activity;

    public NotificationGroupDetailsLoader(NotificationGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The view model is looked up on every call rather than held by this class.
        NotificationGroupViewModel notificationGroupViewModel = this.activity.getViewModel();
        notificationGroupViewModel.getDetails();
        return Unit.INSTANCE;
    }
}
