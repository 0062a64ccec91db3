/*
 * Declares only a public static int constant KEY, set to zero.
 */
package moe.galraria.aluminium.features.forum.ui.thread;

public abstract class ForumThreadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
