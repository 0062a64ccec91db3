/*
 * Holds a FrameLayout root and its labelText TextView, both passed to the constructor. There is no
 * bind method, so callers must find the views themselves.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MoleculeSectionLargeTextOnlyBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView labelText;

  public MoleculeSectionLargeTextOnlyBinding(FrameLayout rootView, TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
