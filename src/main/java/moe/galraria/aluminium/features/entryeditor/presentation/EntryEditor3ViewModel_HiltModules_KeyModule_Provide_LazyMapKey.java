/*
 * Declares only a public constant index set to zero.
 */
package moe.galraria.aluminium.features.entryeditor.presentation;

public abstract class EntryEditor3ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;
}
