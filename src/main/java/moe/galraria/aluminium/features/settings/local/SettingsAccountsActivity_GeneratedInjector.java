/*
 * The activity component is cast to this type; inject receives the accounts activity.
 */
package moe.galraria.aluminium.features.settings.local;

public interface SettingsAccountsActivity_GeneratedInjector {
    void inject(final SettingsAccountsActivity activity);
}
