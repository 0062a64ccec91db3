/*
 * Binds a LinearLayout root with two TextViews found by the ids textPrimary and textSecondary,
 * stored as primaryText and secondaryText. Both are required.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

public final class LayoutMediaDetailTraitBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView primaryText;

  public final TextView secondaryText;

  public LayoutMediaDetailTraitBinding(LinearLayout rootView,
      TextView primaryText, TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutMediaDetailTraitBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The layout id is textPrimary while the field is primaryText. A change to the layout id
      // must be matched on this line.
      id = R.id.textPrimary;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.textSecondary;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Reached only when both texts exist. The root is then cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new LayoutMediaDetailTraitBinding((LinearLayout) rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
