package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a bare Space with no children and no bind method.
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
}
