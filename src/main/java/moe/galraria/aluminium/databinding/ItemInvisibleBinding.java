package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout with no bound children and no bind method.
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
}
