package moe.galraria.aluminium.featuresexp.user.favorites;

/**
 * Hilt entry point used to inject {@link UserFavoritesActivity}; it declares no members.
 */
public interface UserFavoritesActivity_GeneratedInjector {
}
