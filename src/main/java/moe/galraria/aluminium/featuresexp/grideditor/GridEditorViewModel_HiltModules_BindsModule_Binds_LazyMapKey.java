/*
 * Abstract holder for one int constant, VALUE, set to zero, and nothing else.
 */
package moe.galraria.aluminium.featuresexp.grideditor;

public abstract class GridEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
