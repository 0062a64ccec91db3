/*
 * Empty interface; Hilt_FeedFragment casts its generated component to this type on first attach.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list;

public interface FeedFragment_GeneratedInjector {
}
