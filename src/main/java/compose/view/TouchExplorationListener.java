/*
 * Refreshes the Compose accessibility delegate's private enabledServices list whenever touch
 * exploration turns on or off. The new list is read through the delegate's private
 * accessibilityManager. The flag it is given is not read, so the list is reread in both
 * directions, unlike AccessibilityStateListener, which stores an empty list when accessibility is
 * off.
 */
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
    try {
      java.lang.reflect.Field enabledServices = AndroidComposeViewAccessibilityDelegateCompat.class.getDeclaredField("enabledServices");
      java.lang.reflect.Field accessibilityManager = AndroidComposeViewAccessibilityDelegateCompat.class.getDeclaredField("accessibilityManager");
      // Both fields are private, so they must be made accessible before get and set, or
      // IllegalAccessException follows.
      enabledServices.setAccessible(true);
      accessibilityManager.setAccessible(true);
      enabledServices.set(this.delegate, ((AccessibilityManager) accessibilityManager.get(this.delegate)).getEnabledAccessibilityServiceList(-1));
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }
}
