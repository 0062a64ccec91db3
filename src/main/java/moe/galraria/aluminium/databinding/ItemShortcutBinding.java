/*
 * Binds a shortcut tile whose root is a MaterialCardView holding an icon ImageView and a name
 * TextView. bind finds icon and then textName, and builds the binding with the card as root.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;

public final class ItemShortcutBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ImageView iconView;

  public final TextView nameText;

  public ItemShortcutBinding(MaterialCardView rootView, ImageView iconView,
      TextView nameText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameText = nameText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemShortcutBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The icon id is resolved before textName, so a tile missing both views reports icon.
      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Any other root type throws ClassCastException here,
      // after both children were found.
      return new ItemShortcutBinding((MaterialCardView) rootView, iconView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
