package compose.view;

import android.view.ViewTreeObserver;

import android.view.View;

public final class ComposeViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final View view; // an AndroidComposeView; javac cannot read that class file

  public ComposeViewLayoutListener(View view) {
    this.view = view;
  }

  @Override
  public final void onGlobalLayout() {
    // Runs on every global layout pass, even when this view did not move.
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
