/*
 * Abstract holder of one int constant, KEY, also equal to zero.
 */
package moe.galraria.aluminium.features.settings.core.donate;

public abstract class SettingsDonateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
