/*
 * Mirrors accessibility being switched on or off into the private enabledServices field of a
 * Compose accessibility delegate, using reflection. When accessibility turns on, the delegate's
 * own private accessibilityManager is read and its list of enabled services is stored. When
 * accessibility turns off, an empty list is stored.
 */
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
    try {
    if (it) {
      // Passing -1 sets every feedback-type bit, so services of any feedback type are listed.
      enabledServices = ((AccessibilityManager) field("accessibilityManager").get(this.delegate)).getEnabledAccessibilityServiceList(-1);
    } else {
      enabledServices = EmptyList.INSTANCE;
    }
    field("enabledServices").set(this.delegate, enabledServices);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Looks the field up on each call and makes the private field writable; a missing field surfaces
   * as a RuntimeException.
   */
  private static java.lang.reflect.Field field(String name) {
    try {
      java.lang.reflect.Field field = AndroidComposeViewAccessibilityDelegateCompat.class.getDeclaredField(name);
      field.setAccessible(true);
      return field;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }
}
