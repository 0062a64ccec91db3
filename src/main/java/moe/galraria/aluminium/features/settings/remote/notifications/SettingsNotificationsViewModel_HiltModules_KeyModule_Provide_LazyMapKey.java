/*
 * Holds only an integer constant KEY, fixed at zero.
 */
package moe.galraria.aluminium.features.settings.remote.notifications;

public abstract class SettingsNotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
