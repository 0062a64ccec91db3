/*
 * The component is cast to this type, and inject receives SettingsGeneralActivity.
 */
package moe.galraria.aluminium.features.settings.local;

public interface SettingsGeneralActivity_GeneratedInjector {
    void inject(final SettingsGeneralActivity activity);
}
