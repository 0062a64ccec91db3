/*
 * Listener that injects SettingsPushNotificationsActivity once, calling
 * injectSettingsPushNotificationsActivity rather than inject, on the component cast to
 * SettingsPushNotificationsActivity_GeneratedInjector.
 */
package moe.galraria.aluminium.features.settings.local;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsPushNotificationsActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsPushNotificationsActivity activity;

    public Hilt_SettingsPushNotificationsActivity$1(final Hilt_SettingsPushNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final Hilt_SettingsPushNotificationsActivity activity = this.activity;
        // The flag is raised before the injection call, so a second or nested context callback
        // returns without injecting.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsPushNotificationsActivity_GeneratedInjector)activity.generatedComponent()).injectSettingsPushNotificationsActivity((SettingsPushNotificationsActivity)activity);
        }
    }
}
