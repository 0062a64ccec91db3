/*
 * Empty entry-point interface that the media activity's component is cast to.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui;

public interface BrowseMediaActivity_GeneratedInjector {
}
