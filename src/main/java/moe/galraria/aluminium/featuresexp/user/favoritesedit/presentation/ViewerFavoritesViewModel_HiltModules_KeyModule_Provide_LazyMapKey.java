package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation;

/**
 * Marker class kept for Hilt's lazy view-model map key.
 */
public abstract class ViewerFavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Nothing in these files reads this value; only the class itself matters.
   */
  public static final int KEY = 0;
}
