/*
 * Empty interface that the fragment's generated component is cast to.
 */
package moe.galraria.aluminium.v1.features.forum.browse;

public interface ForumBrowse2Fragment_GeneratedInjector {
}
