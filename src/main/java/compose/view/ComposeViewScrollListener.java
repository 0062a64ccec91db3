package compose.view;

import android.view.ViewTreeObserver;

import android.view.View;

public final class ComposeViewScrollListener
    implements ViewTreeObserver.OnScrollChangedListener {
  public final View view; // an AndroidComposeView; javac cannot read that class file

  public ComposeViewScrollListener(View view) {
    this.view = view;
  }

  @Override
  public final void onScrollChanged() {
    // A scroll anywhere in the tree can move this view, so its position is refreshed too.
    // updatePositionCacheAndDispatch() is private in the library.
    try {
      java.lang.reflect.Method update = Class.forName("androidx.compose.ui.platform.AndroidComposeView")
          .getDeclaredMethod("updatePositionCacheAndDispatch");
      update.setAccessible(true);
      update.invoke(this.view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
