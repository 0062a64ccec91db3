/*
 * Opens the app's notification settings through the stored activity when invoked. Kind 1 and every
 * other kind run the same call, so the kind value does not change the outcome, and invoke always
 * returns Unit.
 */
package app.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.features.settings.local.SettingsPushNotificationsActivity;

public final class PushNotificationsAction implements Function0 {
    public final int kind;
    public final SettingsPushNotificationsActivity activity;

    public PushNotificationsAction(final SettingsPushNotificationsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                int unsetValue = SettingsPushNotificationsActivity.$stable;
                // Delegates entirely to the activity; the class holds nothing beyond the activity
                // reference and the kind.
                this.activity.openAppNotificationSettings();
                return Unit.INSTANCE;
            }
            case 1: {
                int unsetValue = SettingsPushNotificationsActivity.$stable;
                this.activity.openAppNotificationSettings();
                return Unit.INSTANCE;
            }
        }
    }
}
