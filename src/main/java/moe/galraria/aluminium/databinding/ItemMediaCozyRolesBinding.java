/*
 * Holds final references to the children of an inflated item_media_cozy_roles tree: a cover image,
 * title and meta text, and a LinearLayout named layoutRoles, all beneath a LinearLayout root.
 * inflate inflates the layout, attaches it on request and returns what bind returns. bind finds
 * the four children by id and constructs the holder, or throws a NullPointerException with the
 * name of the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_media_cozy_roles layout.
 */
public final class ItemMediaCozyRolesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textMeta;

  /**
   * A child view that is separate from rootView, though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutRoles;

  public ItemMediaCozyRolesBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageCover, @NonNull TextView textTitle,
      @NonNull TextView textMeta, @NonNull LinearLayout layoutRoles) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textTitle = textTitle;
    this.textMeta = textMeta;
    this.layoutRoles = layoutRoles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without container layout params.
   */
  @NonNull
  public static ItemMediaCozyRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView does the attaching, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemMediaCozyRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_cozy_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so when textTitle is found and textMeta is not, the message
   * names textMeta and layoutRoles is never searched.
   */
  @NonNull
  public static ItemMediaCozyRolesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.imageCover;
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textMeta;
      TextView textMeta = ViewBindings.findChildViewById(rootView, id);
      if (textMeta == null) {
        break missingId;
      }

      id = R.id.layoutRoles;
      LinearLayout layoutRoles = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoles == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemMediaCozyRolesBinding((LinearLayout) rootView, imageCover, textTitle,
          textMeta, layoutRoles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
