/*
 * Inflates the share-user dialog layout without a parent and exposes its avatar image and username
 * text through final fields. inflate resolves both children under the new root before constructing
 * the holder, so a returned instance has neither field null. A missing child raises a
 * NullPointerException naming its id.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/** A view binding class for the dialog_share_content_user.xml file. */
public final class DialogShareContentUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView textUsername;

  /**
   * Called by inflate after both lookups succeed; the root must be the LinearLayout the layout
   * declares.
   */
  public DialogShareContentUserBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareContentUserBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_share_content_user, null, false);
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The avatar is checked before the username, so if both were absent the message names avatar.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      return new DialogShareContentUserBinding((LinearLayout) rootView, avatar, textUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
