/*
 * Binds an existing dialog_share_molecule view tree, looking up its card, icon and label and
 * keeping them in final fields next to the LinearLayout root. Nothing is inflated here: callers
 * inflate the layout elsewhere and pass its root to bind. bind checks each child and throws a
 * NullPointerException naming the first one not found.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;

/** A view binding class for the dialog_share_molecule.xml file. */
public final class DialogShareMoleculeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textLabel;

  public DialogShareMoleculeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageView icon, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups go card, icon, textLabel. id is reassigned before every lookup, so it names the one
   * that just failed when the block is left.
   */
  @NonNull
  public static DialogShareMoleculeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's LinearLayout root; any other view
      // type fails here with ClassCastException.
      return new DialogShareMoleculeBinding((LinearLayout) rootView, card, icon, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
