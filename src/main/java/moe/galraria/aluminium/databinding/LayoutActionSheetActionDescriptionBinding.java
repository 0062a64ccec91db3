/*
 * Wraps the layout_action_sheet_action_description resource, giving typed access to its root
 * LinearLayout, an icon, and two text views named label and description. Inflation and binding
 * follow one path: inflate builds the view tree without attaching it, optionally adds it to a
 * parent, then hands it to bind for lookup.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/**
 * View binding for the layout_action_sheet_action_description layout.
 */
public final class LayoutActionSheetActionDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView description;

  /**
   * Keeps the views exactly as passed. Label and description are both TextViews, so swapping them
   * in a direct call would compile yet fill the wrong fields.
   */
  public LayoutActionSheetActionDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionSheetActionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionSheetActionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_action_sheet_action_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order icon, label, description. If both label and description are absent,
   * only label is named in the exception, because the block exits at the first null. A root that
   * is not a LinearLayout fails with ClassCastException at the constructor call instead.
   */
  @NonNull
  public static LayoutActionSheetActionDescriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new LayoutActionSheetActionDescriptionBinding((LinearLayout) rootView, icon, label,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
