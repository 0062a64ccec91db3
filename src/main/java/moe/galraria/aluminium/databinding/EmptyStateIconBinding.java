/*
 * Binds the empty_state_icon layout: an icon, a title text, a description text and a button under
 * a LinearLayout root. Both inflate overloads funnel into bind. bind resolves the four children by
 * id in that order and stops at the first one that is missing, throwing an exception that carries
 * its resource name.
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

import com.google.android.material.button.MaterialButton;

import moe.galraria.aluminium.R;

/**
 * View binding for the empty_state_icon layout.
 */
public final class EmptyStateIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final MaterialButton button;

  /**
   * Fields are final and set only here, so a binding always refers to the views it was built with.
   */
  public EmptyStateIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView textTitle, @NonNull TextView textDescription,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.icon = icon;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_state_icon, parent, false);
    // Attaching needs a non-null parent. The addView happens before bind, so a failed bind leaves
    // the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateIconBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Example: if icon, textTitle and textDescription are all present but button is not, id
    // becomes R.id.button just before the break and the message names button.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast then requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new EmptyStateIconBinding((LinearLayout) rootView, icon, textTitle, textDescription,
          button);
    }
    // Converts the id of the view that failed into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
