/*
 * Marker interface with no methods; Hilt_ForumSearchFragment casts its generated component to this
 * type.
 */
package moe.galraria.aluminium.features.forum.ui.browser;

public interface ForumSearchFragment_GeneratedInjector {
}
