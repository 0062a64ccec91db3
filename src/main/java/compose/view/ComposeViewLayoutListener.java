package compose.view;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final AndroidComposeView view;

  public ComposeViewLayoutListener(AndroidComposeView view) {
    this.view = view;
  }

  @Override
  public final void onGlobalLayout() {
    // Runs on every global layout pass, even when this view did not move.
    this.view.updatePositionCacheAndDispatch();
  }
}
