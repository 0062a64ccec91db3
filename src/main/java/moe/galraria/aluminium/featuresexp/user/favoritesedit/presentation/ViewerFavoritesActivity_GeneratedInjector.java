package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation;

/**
 * Hilt entry point used to inject {@link ViewerFavoritesActivity}; it declares no members.
 */
public interface ViewerFavoritesActivity_GeneratedInjector {
}
