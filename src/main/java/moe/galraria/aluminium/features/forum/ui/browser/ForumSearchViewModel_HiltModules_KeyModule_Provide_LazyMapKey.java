package moe.galraria.aluminium.features.forum.ui.browser;

/**
 * Abstract holder with one constant; keyIndex is always 0.
 */
public abstract class ForumSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;
}
