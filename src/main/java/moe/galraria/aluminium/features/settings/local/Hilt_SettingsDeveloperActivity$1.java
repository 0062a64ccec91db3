/*
 * Listener that injects SettingsDeveloperActivity through its component's inject method, only on
 * the first context-available callback for that activity.
 */
package moe.galraria.aluminium.features.settings.local;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsDeveloperActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsDeveloperActivity activity;

    public Hilt_SettingsDeveloperActivity$1(final Hilt_SettingsDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final Hilt_SettingsDeveloperActivity activity = this.activity;
        // Because the flag is raised before inject is called, a nested or later callback finds it
        // true and does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsDeveloperActivity_GeneratedInjector)activity.generatedComponent()).inject((SettingsDeveloperActivity)activity);
        }
    }
}
