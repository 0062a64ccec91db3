/*
 * Holds a single public int constant, KEY, set to zero, and nothing else.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list;

public abstract class UserPostsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
