/*
 * Binds a two-line list row: a LinearLayout root with an icon ImageView, a title TextView and a
 * supporting TextView. bind finds the three children by id and hands them to the constructor,
 * whose parameter order differs from the field order.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

public final class ItemList2line24Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iconView;

  public final TextView supportingText;

  public final TextView titleText;

  /**
   * The icon comes first and the root second, so positional callers must follow this order and not
   * the order of the fields.
   */
  public ItemList2line24Binding(ImageView iconView, LinearLayout rootView,
      TextView supportingText, TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.supportingText = supportingText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemList2line24Binding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run icon, then supporting, then title. The first missing one is the id named in
      // the exception, so with supporting and title both absent only supporting is reported.
      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.supporting;
      TextView supportingText = ViewBindings.findChildViewById(rootView, id);
      if (supportingText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemList2line24Binding(iconView, (LinearLayout) rootView, supportingText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
