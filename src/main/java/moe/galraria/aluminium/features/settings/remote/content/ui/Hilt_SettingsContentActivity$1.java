/*
 * Context-available listener that does the activity's one-time Hilt setup: on the first callback
 * it sets the activity's componentInjected flag, then fetches the activity component and casts it
 * to the generated injector interface.
 */
package moe.galraria.aluminium.features.settings.remote.content.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsContentActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsContentActivity activity;

    public Hilt_SettingsContentActivity$1(Hilt_SettingsContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SettingsContentActivity activity = this.activity;
        // The flag is set before the component is fetched, so every later callback skips this
        // block.
        if (!activity.componentInjected) {
            activity.componentInjected = true;
            SettingsContentActivity_GeneratedInjector injector =
                (SettingsContentActivity_GeneratedInjector) activity.generatedComponent();
            SettingsContentActivity settingsActivity = (SettingsContentActivity) activity;
            // The injector has no members to inject; only the component is checked.
            injector.getClass();
        }
    }
}
