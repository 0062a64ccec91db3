/*
 * The component is cast to this type; inject fills SettingsExperimentalActivity's members.
 */
package moe.galraria.aluminium.features.settings.local;

public interface SettingsExperimentalActivity_GeneratedInjector {
    void inject(final SettingsExperimentalActivity activity);
}
