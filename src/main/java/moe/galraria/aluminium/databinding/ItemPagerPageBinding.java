/*
 * Holds a FrameLayout root and its pageText TextView. There is no bind method, so the caller
 * passes both views to the constructor directly.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPagerPageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView pageText;

  public ItemPagerPageBinding(FrameLayout rootView, TextView pageText) {
    this.rootView = rootView;
    this.pageText = pageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
