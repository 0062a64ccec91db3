/*
 * Exposes only a constant index equal to zero.
 */
package moe.galraria.aluminium.features.entryeditor.presentation;

public abstract class EntryEditor3ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;
}
