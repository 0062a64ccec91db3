/*
 * Exposes one public int constant, VALUE, fixed at zero, and nothing else.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.threads;

public abstract class MediaPageThreadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
