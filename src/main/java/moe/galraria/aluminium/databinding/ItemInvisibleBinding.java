/*
 * Binds a layout whose only bound view is its FrameLayout root. bind just null-checks and casts
 * the root, with no child lookups.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout with no bound children.
 */
public final class ItemInvisibleBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ItemInvisibleBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemInvisibleBinding bind(View rootView) {
    // A null root fails at once with a NullPointerException whose message is only "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemInvisibleBinding((FrameLayout) rootView);
  }
}
