/*
 * Runs member injection for the entry-editor activity when its context becomes available, by
 * casting its component to the entry-editor injector.
 */
package moe.galraria.aluminium.features.settings.local.entry;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsEntryEditorActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsEntryEditorActivity activity;

    public Hilt_SettingsEntryEditorActivity$1(Hilt_SettingsEntryEditorActivity hilt_SettingsEntryEditorActivity) {
        this.activity = hilt_SettingsEntryEditorActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        // Checking and setting the activity's shared injected flag before the call keeps a second
        // callback on the same instance from injecting twice.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SettingsEntryEditorActivity_GeneratedInjector) this.activity.generatedComponent()).injectSettingsEntryEditorActivity((SettingsEntryEditorActivity) this.activity);
        }
    }
}
