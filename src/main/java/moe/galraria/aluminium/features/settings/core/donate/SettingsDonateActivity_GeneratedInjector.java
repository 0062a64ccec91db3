/*
 * The activity's component is cast to this type; inject then receives the activity.
 */
package moe.galraria.aluminium.features.settings.core.donate;

public interface SettingsDonateActivity_GeneratedInjector {
    void inject(final SettingsDonateActivity activity);
}
