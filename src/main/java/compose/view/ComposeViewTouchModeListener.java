/*
 * Switches the input mode of the Compose view held in view when the window enters or leaves touch
 * mode, using reflection on its private _inputModeManager. True selects Touch and false selects
 * Keyboard.
 */
package compose.view;

import android.view.ViewTreeObserver;

import android.view.View;

import androidx.compose.ui.input.InputMode;

public final class ComposeViewTouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
  public final View view;

  public ComposeViewTouchModeListener(View view) {
    this.view = view;
  }

  @Override
  public final void onTouchModeChanged(boolean it) {
    try {
      java.lang.reflect.Field inputModeManager = Class.forName("androidx.compose.ui.platform.AndroidComposeView").getDeclaredField("_inputModeManager");
      inputModeManager.setAccessible(true);
      Object manager = inputModeManager.get(this.view);
      // The suffixed names are how Kotlin exposes members that take or return the inline InputMode
      // class, so the mode arrives and is passed on as a plain int.
      int mode = (int) InputMode.Companion.getClass().getMethod(it ? "getTouch-aOaMEAU" : "getKeyboard-aOaMEAU").invoke(InputMode.Companion);
      manager.getClass().getMethod("setInputMode-iuPiT84", int.class).invoke(manager, mode);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }
}
