/*
 * The component is cast to this type; inject receives SettingsInboxActivity.
 */
package moe.galraria.aluminium.features.settings.local;

public interface SettingsInboxActivity_GeneratedInjector {
    void inject(final SettingsInboxActivity activity);
}
