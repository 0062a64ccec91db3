package moe.galraria.aluminium.featuresexp.exploremedia.ui;

public abstract class BrowseMediaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant, so code reading it gets the value inlined.
   */
  public static final int LAZY_KEY = 0;
}
