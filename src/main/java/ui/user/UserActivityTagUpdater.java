package ui.user;

import kotlin.Triple;

import kotlinx.coroutines.flow.MutableStateFlow;

import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity;

public final class UserActivityTagUpdater implements Runnable {
  public final UserActivity activity;

  public final boolean $isFollowing;

  public UserActivityTagUpdater(UserActivity activity, boolean $isFollowing) {
    this.activity = activity;
    this.$isFollowing = $isFollowing;
  }

  @Override
  public final void run() {
    UserActivity this$0 = this.activity;
    // A TextView reports 0 lines until it has been laid out, so run this only after layout. Tags
    // change only when the flair text wraps past one line.
    if (this$0.getBinding().flairText.getLineCount() > 1) {
      this$0.getBinding().flairText.setTag(Boolean.FALSE);
      this$0.getBinding().toolbarFlairText.setTag(Boolean.valueOf(this.$isFollowing));
    }
    // This update runs whatever the line count.
    MutableStateFlow<Triple<Boolean, Boolean, Boolean>> state = this$0.getViewModel().getRevealState();
    Triple<Boolean, Boolean, Boolean> value;
    // Retries until the state is replaced atomically.
    while (!state.compareAndSet(value = state.getValue(), new Triple<>(value.getFirst(), Boolean.TRUE, value.getThird()))) {}
  }
}
