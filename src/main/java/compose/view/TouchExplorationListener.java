package compose.view;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final AndroidComposeViewAccessibilityDelegateCompat delegate;

  public TouchExplorationListener(AndroidComposeViewAccessibilityDelegateCompat delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean it) {
    // The flag is ignored; the list is always queried again, so turning touch exploration off does
    // not empty it.
    this.delegate.enabledServices = this.delegate.accessibilityManager.getEnabledAccessibilityServiceList(-1);
  }
}
