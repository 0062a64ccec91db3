/*
 * Abstract holder for one int constant, VALUE, set to zero.
 */
package moe.galraria.aluminium.featuresexp.listeditor;

public abstract class ListEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
