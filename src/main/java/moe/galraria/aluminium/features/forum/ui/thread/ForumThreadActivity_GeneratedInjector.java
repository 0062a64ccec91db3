/*
 * Declares the single inject method that Hilt_ForumThreadActivity calls on the activity component.
 */
package moe.galraria.aluminium.features.forum.ui.thread;

public interface ForumThreadActivity_GeneratedInjector {
  void inject(ForumThreadActivity forumThreadActivity);
}
