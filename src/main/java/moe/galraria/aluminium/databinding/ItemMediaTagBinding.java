/*
 * Binds the item_media_tag layout, a LinearLayout holding a name, a percentage and a description
 * text view. Inflation and binding are split, so a view inflated elsewhere can still be passed to
 * bind. bind resolves the three text views in order and fails fast with the name of the first one
 * it cannot find.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_media_tag layout.
 */
public final class ItemMediaTagBinding implements ViewBinding {
  /**
   * Root view, handed back by getRoot; the three text fields are found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final TextView textDescription;

  /**
   * Keeps the given views as they are, with no checks; bind is what guarantees they all exist.
   */
  public ItemMediaTagBinding(@NonNull LinearLayout rootView, @NonNull TextView textName,
      @NonNull TextView textPercentage, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.textName = textName;
    this.textPercentage = textPercentage;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout params from the root's layout_ attributes are not
    // created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the tag's own root even when a parent is given. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_media_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaTagBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Checked in order: textName, then textPercentage, then textDescription. The first one
      // missing is the one reported.
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPercentage;
      TextView textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // Reached only when all three were found; the cast throws ClassCastException for a root that
      // is not a LinearLayout.
      return new ItemMediaTagBinding((LinearLayout) rootView, textName, textPercentage,
          textDescription);
    }
    // Example: if textPercentage is missing, id still holds R.id.textPercentage. The message ends
    // with package:id/textPercentage, and textDescription is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
