/*
 * Listener that injects SettingsExperimentalActivity once, casting the activity's component to
 * SettingsExperimentalActivity_GeneratedInjector when the context first becomes available.
 */
package moe.galraria.aluminium.features.settings.local;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsExperimentalActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsExperimentalActivity activity;

    public Hilt_SettingsExperimentalActivity$1(final Hilt_SettingsExperimentalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final Hilt_SettingsExperimentalActivity activity = this.activity;
        // Only the first callback gets past this check; the flag is set before inject, so re-entry
        // during injection is also ignored.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsExperimentalActivity_GeneratedInjector)activity.generatedComponent()).inject((SettingsExperimentalActivity)activity);
        }
    }
}
