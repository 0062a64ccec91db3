package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout root and its endText. With no bind method, construction goes through the
 * constructor.
 */
public final class ItemThreadEndBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView endText;

  public ItemThreadEndBinding(FrameLayout rootView, TextView endText) {
    this.rootView = rootView;
    this.endText = endText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
