/*
 * Abstract class offering one public int constant, KEY, set to 0.
 */
package moe.galraria.aluminium.featuresexp.bratetec;

public abstract class BrateTecViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
