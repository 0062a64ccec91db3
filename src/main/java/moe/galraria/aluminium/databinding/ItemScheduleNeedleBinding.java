/*
 * Binds a LinearLayout root with two TextViews, needleText and textLabel, each found by an id of
 * the same name. bind requires both and reports the first one that is absent.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

public final class ItemScheduleNeedleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView needleText;

  public final TextView textLabel;

  public ItemScheduleNeedleBinding(LinearLayout rootView, TextView needleText,
      TextView textLabel) {
    this.rootView = rootView;
    this.needleText = needleText;
    this.textLabel = textLabel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemScheduleNeedleBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.needleText;
      TextView needleText = ViewBindings.findChildViewById(rootView, id);
      if (needleText == null) {
        break missingId;
      }

      // Looked up only after needleText is found. If both are absent, the message names
      // needleText, ending in "id/needleText".
      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type raises ClassCastException.
      return new ItemScheduleNeedleBinding((LinearLayout) rootView, needleText, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
