/*
 * Listener that resolves SettingsLicensesActivity's component the first time its context becomes
 * available, without injecting any members.
 */
package moe.galraria.aluminium.features.settings.core.licenses;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsLicensesActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingsLicensesActivity activity;

    public Hilt_SettingsLicensesActivity$1(final Hilt_SettingsLicensesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final Hilt_SettingsLicensesActivity activity = this.activity;
        // The flag makes later callbacks skip. On this first call generatedComponent() creates the
        // component manager, and the cast throws ClassCastException if the component does not
        // implement the injector interface.
        if (!activity.injected) {
            activity.injected = true;
            // The injector has no members to inject; only the component is resolved
            final SettingsLicensesActivity_GeneratedInjector injector =
                    (SettingsLicensesActivity_GeneratedInjector)activity.generatedComponent();
        }
    }
}
