package moe.galraria.aluminium.features.settings.local.entry;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener created in the activity constructor; keeps a reference to that activity.
 */
class Hilt_SettingsEntryEditorActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsEntryEditorActivity activity;

    public Hilt_SettingsEntryEditorActivity$1(Hilt_SettingsEntryEditorActivity hilt_SettingsEntryEditorActivity) {
        this.activity = hilt_SettingsEntryEditorActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        // Setting the flag first means a repeated callback never runs injection a second time.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SettingsEntryEditorActivity_GeneratedInjector) this.activity.d()).injectSettingsEntryEditorActivity((SettingsEntryEditorActivity) this.activity);
        }
    }
}
