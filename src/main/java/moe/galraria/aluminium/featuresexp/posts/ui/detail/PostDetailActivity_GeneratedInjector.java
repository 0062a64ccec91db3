/*
 * Empty interface that the Hilt base activity casts its generated component to.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail;

public interface PostDetailActivity_GeneratedInjector {
}
