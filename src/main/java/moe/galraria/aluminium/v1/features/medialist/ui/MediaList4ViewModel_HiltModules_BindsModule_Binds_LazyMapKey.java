/*
 * Declares only one public static int constant, key, equal to zero.
 */
package moe.galraria.aluminium.v1.features.medialist.ui;

public abstract class MediaList4ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int key = 0;
}
