/*
 * Binds a FrameLayout root and one TextView found by the id label, exposed as labelText. bind
 * fails with the resource name if label is absent.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

public final class MoleculeSectionLabelSmallBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView labelText;

  public MoleculeSectionLabelSmallBinding(FrameLayout rootView, TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static MoleculeSectionLabelSmallBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Only one lookup runs, so label is the only id that can appear in the exception, for
      // example "moe.galraria.aluminium:id/label".
      id = R.id.label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // A root other than FrameLayout throws ClassCastException here.
      return new MoleculeSectionLabelSmallBinding((FrameLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
