/*
 * Declares the one method that injects members into the settings-blocks activity.
 */
package moe.galraria.aluminium.features.settings.local.blocks;

public interface SettingsBlocksActivity_GeneratedInjector {
    void injectSettingsBlocksActivity(SettingsBlocksActivity settingsBlocksActivity);
}
