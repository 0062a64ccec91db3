/*
 * Holds one compile-time int constant, 0, which is inlined wherever it is read.
 */
package moe.galraria.aluminium;

public abstract class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyKey = 0;
}
