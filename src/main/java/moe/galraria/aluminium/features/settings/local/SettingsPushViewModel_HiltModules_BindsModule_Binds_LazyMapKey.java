/*
 * Holds a single compile-time int constant, KEY, set to zero.
 */
package moe.galraria.aluminium.features.settings.local;

public abstract class SettingsPushViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
