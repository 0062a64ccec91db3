/*
 * Listener that, on the first context-available callback, hands SettingsGeneralActivity to its
 * component's inject method for member injection.
 */
package moe.galraria.aluminium.features.settings.local;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsGeneralActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsGeneralActivity activity;

    public Hilt_SettingsGeneralActivity$1(final Hilt_SettingsGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final Hilt_SettingsGeneralActivity activity = this.activity;
        // Raising the flag before calling inject keeps repeated or re-entrant callbacks from
        // injecting twice.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsGeneralActivity_GeneratedInjector)activity.generatedComponent()).inject((SettingsGeneralActivity)activity);
        }
    }
}
