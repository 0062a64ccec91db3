/*
 * Declares the one method that injects members into the score-slider activity.
 */
package moe.galraria.aluminium.features.settings.local.entry;

public interface SettingsScoreSliderActivity_GeneratedInjector {
    void injectSettingsScoreSliderActivity(SettingsScoreSliderActivity settingsScoreSliderActivity);
}
