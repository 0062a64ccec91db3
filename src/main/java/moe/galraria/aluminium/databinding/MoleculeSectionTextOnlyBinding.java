/*
 * Binds a text-only section layout, exposing the root FrameLayout and a title TextView found by
 * the tvTitle id. bind checks that both the touchArea and tvTitle children exist before building
 * the binding, and otherwise throws with the resource name of the first one missing.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

public final class MoleculeSectionTextOnlyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  public MoleculeSectionTextOnlyBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeSectionTextOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.touchArea;
      FrameLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      // The title field is read from the view with id tvTitle, not from an id named title.
      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout; a root of another type fails here with a
      // ClassCastException rather than the missing-view exception.
      return new MoleculeSectionTextOnlyBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
