/*
 * Listener that injects SettingsDonateActivity's members through the activity's component the
 * first time the activity's context becomes available.
 */
package moe.galraria.aluminium.features.settings.core.donate;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsDonateActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsDonateActivity activity;

    public Hilt_SettingsDonateActivity$1(final Hilt_SettingsDonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final Hilt_SettingsDonateActivity activity = this.activity;
        // The flag is set before inject runs, so a repeated or re-entrant callback returns without
        // injecting a second time.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsDonateActivity_GeneratedInjector)activity.generatedComponent()).inject((SettingsDonateActivity)activity);
        }
    }
}
