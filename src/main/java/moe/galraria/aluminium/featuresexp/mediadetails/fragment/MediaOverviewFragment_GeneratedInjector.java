/*
 * Declares the inject call that Hilt_MediaOverviewFragment makes on its component once per
 * instance.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.fragment;

public interface MediaOverviewFragment_GeneratedInjector {
  void inject(MediaOverviewFragment mediaOverviewFragment);
}
