/*
 * Abstract holder with one compile-time int constant, mapKey, and no other members.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail;

public abstract class PostDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKey = 0;
}
