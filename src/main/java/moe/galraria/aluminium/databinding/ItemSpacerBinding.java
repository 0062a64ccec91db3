/*
 * Wraps a bare Space root; bind only null-checks and casts it.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a bare Space with no children.
 */
public final class ItemSpacerBinding implements ViewBinding {
  public final Space rootView;

  public ItemSpacerBinding(Space rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSpacerBinding bind(View rootView) {
    // A null root fails with the message "rootView". A root that is not a Space fails at the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSpacerBinding((Space) rootView);
  }
}
