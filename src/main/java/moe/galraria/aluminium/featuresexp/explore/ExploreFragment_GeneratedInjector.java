/*
 * Empty entry-point interface that the explore fragment base casts its component to.
 */
package moe.galraria.aluminium.featuresexp.explore;

public interface ExploreFragment_GeneratedInjector {
}
