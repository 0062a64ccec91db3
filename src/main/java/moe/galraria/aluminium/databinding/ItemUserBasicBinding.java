/*
 * Binds the item_user_basic layout, a LinearLayout with an avi image and a username text, to
 * fields. Both inflate overloads end in bind. bind finds the two children in order and throws with
 * the first missing one's resource name.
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
 * View binding for the item_user_basic layout.
 */
public final class ItemUserBasicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avi;

  @NonNull
  public final TextView username;

  /**
   * Stores the views unchecked; bind is the path that guarantees both were found.
   */
  public ItemUserBasicBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avi,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.avi = avi;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params and its XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the new root. addView then adds it, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBasicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.avi;
      ShapeableImageView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemUserBasicBinding((LinearLayout) rootView, avi, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
