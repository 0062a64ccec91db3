/*
 * Declares a single public int constant, VALUE, set to zero.
 */
package moe.galraria.aluminium.featuresexp.garvavan;

public abstract class GarvaVanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int VALUE = 0;
}
