/*
 * Abstract class exposing one int constant, value, equal to zero.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui;

public abstract class MediaList3ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int value = 0;
}
