/*
 * Holds only an integer constant KEY, fixed at zero.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.ui;

public abstract class SettingsTrackingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
