/*
 * Holds only the integer constant LAZY_KEY, fixed at zero, and nothing else.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui;

public abstract class BrowseFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int LAZY_KEY = 0;
}
