/*
 * Wraps an inflated item_media_card_browse tree in an object of final references. The tree has a
 * LinearLayout root with a cover image, an overlay MaterialCardView, rank text, a status icon, and
 * title and metadata text. inflate inflates and optionally attaches the root, then bind finds the
 * six children by id and constructs the holder. If a child is missing, bind throws a
 * NullPointerException naming the first id not found.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_media_card_browse layout.
 */
public final class ItemMediaCardBrowseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final MaterialCardView boxOverlay;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final TextView metadata;

  /**
   * Stores the views unchecked; bind is what guarantees they are found under rootView.
   */
  public ItemMediaCardBrowseBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull MaterialCardView boxOverlay,
      @NonNull TextView textRank, @NonNull ImageView iconStatus, @NonNull TextView mediaTitle,
      @NonNull TextView metadata) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.boxOverlay = boxOverlay;
    this.textRank = textRank;
    this.iconStatus = iconStatus;
    this.mediaTitle = mediaTitle;
    this.metadata = metadata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout params.
   */
  @NonNull
  public static ItemMediaCardBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; addView does the attaching, so a null parent
   * with attachToParent true throws.
   */
  @NonNull
  public static ItemMediaCardBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_card_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Keeps the lookup in progress in id, so a break reports exactly the missing view. If coverImage
   * and boxOverlay are found but textRank is not, the message names textRank and the last three
   * lookups are skipped.
   */
  @NonNull
  public static ItemMediaCardBrowseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.boxOverlay;
      MaterialCardView boxOverlay = ViewBindings.findChildViewById(rootView, id);
      if (boxOverlay == null) {
        break missingId;
      }

      id = R.id.textRank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMediaCardBrowseBinding((LinearLayout) rootView, coverImage, boxOverlay,
          textRank, iconStatus, mediaTitle, metadata);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
