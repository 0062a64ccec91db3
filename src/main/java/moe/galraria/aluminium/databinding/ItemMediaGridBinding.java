/*
 * Binds a media grid cell: a FrameLayout root holding one ShapeableImageView found by the id
 * imageCover. The image is exposed under two field names.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

public final class ItemMediaGridBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ShapeableImageView coverImage;

  /**
   * Same object as coverImage, because the constructor fills both fields from its one argument.
   * Either name reaches the cover.
   */
  public final ShapeableImageView imageCover;

  public ItemMediaGridBinding(FrameLayout rootView, ShapeableImageView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.imageCover = coverImage;
  }

  /**
   * Returns FrameLayout instead of View, a covariant override, so callers get the typed root
   * without a cast.
   */
  @Override
  public final FrameLayout getRoot() {
    return rootView;
  }

  public static ItemMediaGridBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.imageCover;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      return new ItemMediaGridBinding((FrameLayout) rootView, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
