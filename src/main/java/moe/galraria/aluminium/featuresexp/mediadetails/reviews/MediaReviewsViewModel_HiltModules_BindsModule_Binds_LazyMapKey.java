/*
 * Holds one public int constant, VALUE, set to zero, with no other members.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.reviews;

public abstract class MediaReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
