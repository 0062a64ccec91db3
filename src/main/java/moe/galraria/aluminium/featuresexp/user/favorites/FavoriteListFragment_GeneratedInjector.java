package moe.galraria.aluminium.featuresexp.user.favorites;

/**
 * Hilt entry point used to inject {@link FavoriteListFragment}; it declares no members.
 */
public interface FavoriteListFragment_GeneratedInjector {
}
