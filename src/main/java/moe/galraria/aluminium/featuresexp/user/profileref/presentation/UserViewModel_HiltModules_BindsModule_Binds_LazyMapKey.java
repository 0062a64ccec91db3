/*
 * Contains just KEY, an integer constant set to zero.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation;

public abstract class UserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
