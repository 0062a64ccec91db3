/*
 * Abstract class holding only a static integer marker constant of zero.
 */
package moe.galraria.aluminium.features.settings.local.blocks;

public abstract class SettingsBlocksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int MARKER = 0;
}
