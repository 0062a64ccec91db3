/*
 * Declares the inject method that Hilt_UserPosts2Fragment calls, with itself, on first attach.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list;

public interface UserPosts2Fragment_GeneratedInjector {
  void inject(UserPosts2Fragment UserPosts2Fragment);
}
