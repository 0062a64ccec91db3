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
    // change only when the bio wraps past one line.
    if (this$0.getBinding().bioText.getLineCount() > 1) {
      this$0.getBinding().bioText.setTag(Boolean.FALSE);
      this$0.getBinding().bioToggle.setTag(Boolean.valueOf(this.$isFollowing));
    }
    // This update runs whatever the line count.
    MutableStateFlow state = this$0.getViewModel().expandState;
    Object value;
    // Retries until the state is replaced atomically.
    while (!state.compareAndSet(value = state.getValue(), Triple.a((Triple) value, 5))) {}
  }
}
