/*
 * Context-available listener that does the tracking activity's one-time Hilt setup: on the first
 * callback it sets the activity's componentInjected flag, then fetches the activity component and
 * casts it to the generated injector interface.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsTrackingActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsTrackingActivity activity;

    public Hilt_SettingsTrackingActivity$1(Hilt_SettingsTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SettingsTrackingActivity activity = this.activity;
        // The flag is set before the component is fetched, so every later callback skips this
        // block.
        if (!activity.componentInjected) {
            activity.componentInjected = true;
            SettingsTrackingActivity_GeneratedInjector injector =
                (SettingsTrackingActivity_GeneratedInjector) activity.generatedComponent();
            SettingsTrackingActivity settingsActivity = (SettingsTrackingActivity) activity;
            // The injector has no members to inject; only the component is checked.
            injector.getClass();
        }
    }
}
