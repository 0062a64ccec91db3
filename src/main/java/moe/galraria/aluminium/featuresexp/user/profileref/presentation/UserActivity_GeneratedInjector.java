/*
 * Declares inject, which the context listener calls once with the activity.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation;

public interface UserActivity_GeneratedInjector {
  void inject(UserActivity activity);
}
