/*
 * Abstract holder exposing one int constant, KEY, equal to 0.
 */
package moe.galraria.aluminium.featuresexp.mediadetails;

public abstract class MediaPage2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
