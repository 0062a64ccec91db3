/*
 * Abstract class carrying one int constant, value, which is zero.
 */
package moe.galraria.aluminium.features.quicksearch;

public abstract class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int value = 0;
}
