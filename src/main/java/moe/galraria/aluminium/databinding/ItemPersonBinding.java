/*
 * Binds a person row: a LinearLayout root with a ShapeableImageView picture and two TextViews for
 * name and role. bind finds the children by the short ids image, name and role and passes them to
 * the constructor. All three are required.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

public final class ItemPersonBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Filled from the id image, not from an id named personImage. Renaming that layout id requires
   * the matching change in bind.
   */
  public final ShapeableImageView personImage;

  public final TextView nameText;

  public final TextView roleText;

  public ItemPersonBinding(LinearLayout rootView,
      ShapeableImageView personImage, TextView nameText,
      TextView roleText) {
    this.rootView = rootView;
    this.personImage = personImage;
    this.nameText = nameText;
    this.roleText = roleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up image, name and role in that order. A missing view throws NullPointerException naming
   * its id, for example "moe.galraria.aluminium:id/role".
   */
  public static ItemPersonBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView personImage = ViewBindings.findChildViewById(rootView, id);
      if (personImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.role;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      // The root cast runs last. A layout with every child present but a root that is not a
      // LinearLayout throws ClassCastException, not the missing-view exception.
      return new ItemPersonBinding((LinearLayout) rootView, personImage, nameText, roleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
