/*
 * Abstract holder of one int constant, KEY, equal to zero.
 */
package moe.galraria.aluminium.features.settings.core.donate;

public abstract class SettingsDonateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
