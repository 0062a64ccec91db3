package moe.galraria.aluminium.featuresexp.streaming;

/**
 * Hilt entry point used to inject {@link FavoriteStreamingActivity}; it declares no members.
 */
public interface FavoriteStreamingActivity_GeneratedInjector {
}
