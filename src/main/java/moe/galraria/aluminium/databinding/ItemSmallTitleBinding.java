package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView, and titleText is a second reference kept alongside it.
 */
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
}
