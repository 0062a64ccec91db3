package compose.view;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewScrollListener
    implements ViewTreeObserver.OnScrollChangedListener {
  public final AndroidComposeView view;

  public ComposeViewScrollListener(AndroidComposeView view) {
    this.view = view;
  }

  @Override
  public final void onScrollChanged() {
    // A scroll anywhere in the tree can move this view, so its position is refreshed too.
    this.view.updatePositionCacheAndDispatch();
  }
}
