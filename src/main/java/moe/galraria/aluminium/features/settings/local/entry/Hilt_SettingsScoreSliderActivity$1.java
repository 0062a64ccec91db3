/*
 * Runs member injection for the score-slider activity when its context becomes available, by
 * casting its component to the score-slider injector.
 */
package moe.galraria.aluminium.features.settings.local.entry;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsScoreSliderActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsScoreSliderActivity activity;

    public Hilt_SettingsScoreSliderActivity$1(Hilt_SettingsScoreSliderActivity hilt_SettingsScoreSliderActivity) {
        this.activity = hilt_SettingsScoreSliderActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        // The injected flag is shared with the activity and set first, so repeated or re-entrant
        // callbacks do not inject a second time.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SettingsScoreSliderActivity_GeneratedInjector) this.activity.generatedComponent()).injectSettingsScoreSliderActivity((SettingsScoreSliderActivity) this.activity);
        }
    }
}
