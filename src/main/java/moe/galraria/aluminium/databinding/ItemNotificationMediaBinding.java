/*
 * Binds the item_notification_media layout, a LinearLayout holding a cover image, a title, a
 * content preview, a time label and a details button. Both inflate overloads inflate the layout
 * and delegate to bind. bind resolves the five child views in order and constructs the binding
 * only when every one is present. A failure at any step throws a NullPointerException carrying the
 * name of the id that was not found.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_notification_media layout.
 */
public final class ItemNotificationMediaBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is cast to LinearLayout in bind only after every child lookup
   * passes.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final TextView contentPreview;

  @NonNull
  public final TextView textTime;

  /**
   * A required MaterialButton; a layout without buttonDetails makes bind throw rather than leave
   * this field null.
   */
  @NonNull
  public final MaterialButton buttonDetails;

  /**
   * Stores five resolved views and checks none of them. bind is the normal path and passes its
   * arguments in lookup order.
   */
  public ItemNotificationMediaBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull TextView mediaTitle,
      @NonNull TextView contentPreview, @NonNull TextView textTime,
      @NonNull MaterialButton buttonDetails) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.mediaTitle = mediaTitle;
    this.contentPreview = contentPreview;
    this.textTime = textTime;
    this.buttonDetails = buttonDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout_ attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the result passed to bind. A true
    // attachToParent requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_notification_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookup order is coverImage, mediaTitle, contentPreview, textTime, buttonDetails. The
      // earliest missing one is reported.
      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.contentPreview;
      TextView contentPreview = ViewBindings.findChildViewById(rootView, id);
      if (contentPreview == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.buttonDetails;
      MaterialButton buttonDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetails == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemNotificationMediaBinding((LinearLayout) rootView, coverImage, mediaTitle,
          contentPreview, textTime, buttonDetails);
    }
    // Example: with textTime missing, id is R.id.textTime at the break. The message ends in
    // id/textTime, and buttonDetails is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
