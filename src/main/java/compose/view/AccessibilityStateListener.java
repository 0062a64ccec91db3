package compose.view;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import java.util.List;

import kotlin.collections.EmptyList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
  public final AndroidComposeViewAccessibilityDelegateCompat delegate;

  public AccessibilityStateListener(AndroidComposeViewAccessibilityDelegateCompat delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onAccessibilityStateChanged(boolean it) {
    List enabledServices;
    if (it) {
      // -1 asks for enabled services of every feedback type.
      enabledServices = this.delegate.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    } else {
      // When accessibility is off, the list is emptied without querying the manager.
      enabledServices = EmptyList.INSTANCE;
    }
    this.delegate.enabledServices = enabledServices;
  }
}
