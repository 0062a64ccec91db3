package compose.view;

import android.view.ViewTreeObserver;

import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewTouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
  public final AndroidComposeView view;

  public ComposeViewTouchModeListener(AndroidComposeView view) {
    this.view = view;
  }

  @Override
  public final void onTouchModeChanged(boolean it) {
    // true maps to Touch and false to Keyboard; each change sets a new InputMode.
    this.view._inputModeManager.a.setValue(new InputMode(it ? InputMode.Touch : InputMode.Keyboard));
  }
}
