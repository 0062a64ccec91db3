/*
 * An empty interface with no members, so implementing it requires nothing.
 */
package moe.galraria.aluminium.featuresexp.review;

public interface ReviewsActivity_GeneratedInjector {
}
