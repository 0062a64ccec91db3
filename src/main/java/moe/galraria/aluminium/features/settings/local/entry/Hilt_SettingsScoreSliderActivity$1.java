package moe.galraria.aluminium.features.settings.local.entry;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener created in the activity constructor; keeps a reference to that activity.
 */
class Hilt_SettingsScoreSliderActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsScoreSliderActivity activity;

    public Hilt_SettingsScoreSliderActivity$1(Hilt_SettingsScoreSliderActivity hilt_SettingsScoreSliderActivity) {
        this.activity = hilt_SettingsScoreSliderActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        // Setting the flag first means a repeated callback never runs injection a second time.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SettingsScoreSliderActivity_GeneratedInjector) this.activity.d()).injectSettingsScoreSliderActivity((SettingsScoreSliderActivity) this.activity);
        }
    }
}
