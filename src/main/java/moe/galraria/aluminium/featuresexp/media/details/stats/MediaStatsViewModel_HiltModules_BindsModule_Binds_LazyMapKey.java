/*
 * Abstract holder declaring one public int constant, KEY, set to 0.
 */
package moe.galraria.aluminium.featuresexp.media.details.stats;

public abstract class MediaStatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
