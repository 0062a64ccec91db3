/*
 * Declares nothing but the int constant KEY, fixed at zero.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment;

public abstract class EditableFavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
