/*
 * A single compile-time constant, KEY, holding the value zero.
 */
package moe.galraria.aluminium.featuresexp.user.list;

public abstract class UserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
