/*
 * Binds a layout whose root is itself the title TextView, so rootView and titleText are the same
 * object.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

public final class ItemSmallTitleBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView titleText;

  public ItemSmallTitleBinding(TextView rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSmallTitleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens. The one root view is cast and passed as both constructor arguments.
    return new ItemSmallTitleBinding((TextView) rootView, (TextView) rootView);
  }
}
