/*
 * Listener that injects SettingsInboxActivity through its component the first time the activity's
 * context becomes available.
 */
package moe.galraria.aluminium.features.settings.local;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsInboxActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsInboxActivity activity;

    public Hilt_SettingsInboxActivity$1(final Hilt_SettingsInboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final Hilt_SettingsInboxActivity activity = this.activity;
        // The flag is set before inject runs, so later or re-entrant callbacks do nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsInboxActivity_GeneratedInjector)activity.generatedComponent()).inject((SettingsInboxActivity)activity);
        }
    }
}
