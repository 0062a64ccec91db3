/*
 * Context-available listener that does the notifications activity's one-time Hilt setup: on the
 * first callback it sets the activity's componentInjected flag, then fetches the activity
 * component and casts it to the generated injector interface.
 */
package moe.galraria.aluminium.features.settings.remote.notifications;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsNotificationsActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsNotificationsActivity activity;

    public Hilt_SettingsNotificationsActivity$1(Hilt_SettingsNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SettingsNotificationsActivity activity = this.activity;
        // Because the flag is set before the component is fetched, every later callback skips this
        // block.
        if (!activity.componentInjected) {
            activity.componentInjected = true;
            SettingsNotificationsActivity_GeneratedInjector injector =
                (SettingsNotificationsActivity_GeneratedInjector) activity.generatedComponent();
            SettingsNotificationsActivity settingsActivity = (SettingsNotificationsActivity) activity;
            // The injector has no members to inject; only the component is checked.
            injector.getClass();
        }
    }
}
