/*
 * The component is cast to this type, and inject receives SettingsDeveloperActivity.
 */
package moe.galraria.aluminium.features.settings.local;

public interface SettingsDeveloperActivity_GeneratedInjector {
    void inject(final SettingsDeveloperActivity activity);
}
