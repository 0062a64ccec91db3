/*
 * Binds the item_section_current layout to named fields: a FrameLayout root whose descendants
 * include a LinearLayout touchArea, an icon image, and title and count texts. inflate builds the
 * tree and passes it to bind. bind checks all four children and builds the object only when none
 * is missing; otherwise it throws with the missing one's name.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_section_current layout.
 */
public final class ItemSectionCurrentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout touchArea;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView count;

  /**
   * Takes already located views and stores them as given; bind is the only method here that looks
   * them up.
   */
  public ItemSectionCurrentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout touchArea,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView count) {
    this.rootView = rootView;
    this.touchArea = touchArea;
    this.icon = icon;
    this.title = title;
    this.count = count;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the root without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_section_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionCurrentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // If title is missing, touchArea and icon were already found, id holds R.id.title, and the
    // message names that id.
    missingId: {
      id = R.id.touchArea;
      LinearLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      return new ItemSectionCurrentBinding((FrameLayout) rootView, touchArea, icon, title, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
