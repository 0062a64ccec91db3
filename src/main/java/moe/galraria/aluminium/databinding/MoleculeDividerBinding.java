package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class MoleculeDividerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public MoleculeDividerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bind methods, this one checks for null itself, with the bare message
   * "rootView". Any non-null root must be a FrameLayout.
   */
  public static MoleculeDividerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MoleculeDividerBinding((FrameLayout) rootView);
  }
}
