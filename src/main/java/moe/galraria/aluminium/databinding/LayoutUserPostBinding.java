/*
 * Binds a post's author header: a LinearLayout root with a clickable user area, a verified icon,
 * an avatar, flair text, time text and the username. bind finds six children by id, then passes
 * the root cast to LinearLayout both as rootView and as postLayout. The constructor also stores
 * the root as root. ItemPostBinding builds this binding for its layoutUser child.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

public final class LayoutUserPostBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout clickableUser;

  public final ImageView verifiedIcon;

  public final ShapeableImageView avatarImage;

  public final LinearLayout postLayout;

  public final TextView flairsText;

  public final TextView timeText;

  public final TextView usernameText;

  public final TextView textTime;

  public final LinearLayout root;

  /**
   * When built by bind, postLayout, root and rootView are all the same LinearLayout, and textTime
   * is the same view as timeText.
   */
  public LayoutUserPostBinding(LinearLayout rootView,
      LinearLayout clickableUser, ImageView verifiedIcon,
      ShapeableImageView avatarImage, LinearLayout postLayout,
      TextView flairsText, TextView timeText, TextView usernameText) {
    this.rootView = rootView;
    this.clickableUser = clickableUser;
    this.verifiedIcon = verifiedIcon;
    this.avatarImage = avatarImage;
    this.postLayout = postLayout;
    this.flairsText = flairsText;
    this.timeText = timeText;
    this.usernameText = usernameText;
    this.textTime = timeText;
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutUserPostBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run clickableUser, iconVerified, imageAvatar, textFlairs, textTime, username. The
      // first absent id goes into the exception message.
      id = R.id.clickableUser;
      LinearLayout clickableUser = ViewBindings.findChildViewById(rootView, id);
      if (clickableUser == null) {
        break missingId;
      }

      id = R.id.iconVerified;
      ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A wrong root type throws ClassCastException
      // even if textFlairs, textTime or username are missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.textFlairs;
      TextView flairsText = ViewBindings.findChildViewById(rootView, id);
      if (flairsText == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.username;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      return new LayoutUserPostBinding(root, clickableUser, verifiedIcon, avatarImage,
          root, flairsText, timeText, usernameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
