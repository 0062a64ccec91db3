/*
 * Injects the settings-blocks activity's members once its context becomes available, by casting
 * the activity's component to the matching injector interface.
 */
package moe.galraria.aluminium.features.settings.local.blocks;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsBlocksActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsBlocksActivity activity;

    public Hilt_SettingsBlocksActivity$1(Hilt_SettingsBlocksActivity hilt_SettingsBlocksActivity) {
        this.activity = hilt_SettingsBlocksActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        // The activity's injected flag is set before injecting, so a repeat callback for the same
        // instance skips injection.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SettingsBlocksActivity_GeneratedInjector) this.activity.generatedComponent()).injectSettingsBlocksActivity((SettingsBlocksActivity) this.activity);
        }
    }
}
