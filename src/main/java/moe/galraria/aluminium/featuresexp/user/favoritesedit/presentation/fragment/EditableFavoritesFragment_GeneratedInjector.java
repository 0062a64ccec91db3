/*
 * Empty interface that the fragment's component is cast to during attach.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment;

public interface EditableFavoritesFragment_GeneratedInjector {
}
