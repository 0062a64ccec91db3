/*
 * Holds only an integer constant KEY, fixed at zero.
 */
package moe.galraria.aluminium.features.settings.remote.content.ui;

public abstract class SettingsContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
