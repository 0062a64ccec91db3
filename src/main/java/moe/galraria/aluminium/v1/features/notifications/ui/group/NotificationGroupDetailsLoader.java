package moe.galraria.aluminium.v1.features.notifications.ui.group;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Callback that starts loading the group details for the activity's view model. Invoke always
 * returns Unit.
 */
public final class NotificationGroupDetailsLoader implements Function0 {
    public final NotificationGroupActivity activity;

    public NotificationGroupDetailsLoader(NotificationGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NotificationGroupViewModel notificationGroupViewModel = (NotificationGroupViewModel) this.activity.viewModel.getValue();
        // The work is tied to the view model's scope, so it follows the view model's lifetime
        // rather than the callback's.
        BuildersKt.c(ViewModelKt.getViewModelScope(notificationGroupViewModel), null, null, new NotificationGroupViewModel$getDetails$1(notificationGroupViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
