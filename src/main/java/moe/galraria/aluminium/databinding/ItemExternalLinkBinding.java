/*
 * Binds the item_external_link layout, a LinearLayout root with a colour card, an icon, a name
 * label and a toggle button, to typed fields. inflate creates the view tree and passes its root to
 * bind. bind finds the four children by id and builds the binding only when all of them exist.
 * Otherwise it throws with the resource name of the first id it could not find.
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
import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_external_link layout.
 */
public final class ItemExternalLinkBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardColor;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textName;

  @NonNull
  public final MaterialButton buttonToggle;

  public ItemExternalLinkBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardColor, @NonNull ImageView icon, @NonNull TextView textName,
      @NonNull MaterialButton buttonToggle) {
    this.rootView = rootView;
    this.cardColor = cardColor;
    this.icon = icon;
    this.textName = textName;
    this.buttonToggle = buttonToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it; the parent is
    // passed with false so that only its layout params reach the root.
    View root = inflater.inflate(R.layout.item_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExternalLinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Order of lookups is cardColor, icon, textName, buttonToggle; id keeps the last one tried, so
    // it names the first child that is missing.
    missingId: {
      id = R.id.cardColor;
      MaterialCardView cardColor = ViewBindings.findChildViewById(rootView, id);
      if (cardColor == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.buttonToggle;
      MaterialButton buttonToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view.
      return new ItemExternalLinkBinding((LinearLayout) rootView, cardColor, icon, textName,
          buttonToggle);
    }
    // The int id is turned back into its package:id/entry name so the exception shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
