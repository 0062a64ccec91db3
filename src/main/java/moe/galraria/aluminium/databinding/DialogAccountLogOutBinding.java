/*
 * Inflates the log-out dialog layout with no parent and binds its LinearLayout root, an avatar
 * image and two text views, throwing NullPointerException naming the first of the ids avi, message
 * and title that is not found. Each child is exposed under two field names: avatar, title and body
 * hold the same objects as avatarImage, titleText and messageText.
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

public final class DialogAccountLogOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as avatarImage; the constructor fills both from one parameter.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView title;

  /**
   * Same object as messageText, the view under R.id.message.
   */
  @NonNull
  public final TextView body;

  /**
   * Takes three child views and fills six child fields, two per view.
   */
  public DialogAccountLogOutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.titleText = titleText;
    this.avatar = avatarImage;
    this.title = titleText;
    this.body = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_account_log_out, null, false);
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The avatar is found by R.id.avi and checked first, then message, then title.
      id = R.id.avi;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAccountLogOutBinding((LinearLayout) rootView, avatarImage, messageText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
