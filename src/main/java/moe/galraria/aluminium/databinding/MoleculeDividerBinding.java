/*
 * Binds a FrameLayout divider with no bound children. It can inflate molecule_divider itself and
 * then bind the result.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import moe.galraria.aluminium.R;

public final class MoleculeDividerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public MoleculeDividerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static MoleculeDividerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MoleculeDividerBinding((FrameLayout) rootView);
  }

  public static MoleculeDividerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it when requested, so parent must be
    // non-null whenever attachToParent is true. bind then only null-checks and casts the root.
    View root = inflater.inflate(R.layout.molecule_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
