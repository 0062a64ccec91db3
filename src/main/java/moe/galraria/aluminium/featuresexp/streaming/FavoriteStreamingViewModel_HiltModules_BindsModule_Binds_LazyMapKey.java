package moe.galraria.aluminium.featuresexp.streaming;

/**
 * Marker class kept for Hilt's lazy view-model map key.
 */
public abstract class FavoriteStreamingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Nothing in these files reads this value; only the class itself matters.
   */
  public static final int KEY = 0;
}
