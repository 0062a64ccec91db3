/*
 * Holds a single public int constant, KEY, set to zero, and nothing else.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list;

public abstract class FeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
