/*
 * Holds a single int constant, lazyMapKey, set to zero.
 */
package moe.galraria.aluminium.core.presentation.dialogs;

public abstract class PreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int lazyMapKey = 0;
}
