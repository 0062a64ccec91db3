/*
 * Binds a FrameLayout root with two TextViews found by the ids endText and text. Both are
 * required, and bind checks endText first.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/**
 * Wraps a FrameLayout root and its endText.
 */
public final class ItemThreadEndBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView endText;

  /**
   * Filled from the separate id text. Like endText, it must be present or bind throws.
   */
  public final TextView text;

  public ItemThreadEndBinding(FrameLayout rootView, TextView endText,
      TextView text) {
    this.rootView = rootView;
    this.endText = endText;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemThreadEndBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      // Checked only once endText exists. A layout lacking both views reports endText, with a
      // resource name such as "moe.galraria.aluminium:id/endText".
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemThreadEndBinding((FrameLayout) rootView, endText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
