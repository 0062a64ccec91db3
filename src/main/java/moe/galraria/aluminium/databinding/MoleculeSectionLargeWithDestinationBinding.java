/*
 * Holds typed references to a section layout whose root is a FrameLayout containing a TextView
 * title and a LinearLayout touch area. Callers get an instance through bind. bind looks up each
 * child by id under the given root and either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

public final class MoleculeSectionLargeWithDestinationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout touchArea;

  public MoleculeSectionLargeWithDestinationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title, @NonNull LinearLayout touchArea) {
    this.rootView = rootView;
    this.title = title;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeSectionLargeWithDestinationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the view that was not found; title is checked before touchArea.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touchArea;
      LinearLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      return new MoleculeSectionLargeWithDestinationBinding((FrameLayout) rootView, title,
          touchArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
