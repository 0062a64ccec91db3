/*
 * Declares only a public static int constant KEY, set to zero.
 */
package moe.galraria.aluminium.features.home;

public abstract class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
