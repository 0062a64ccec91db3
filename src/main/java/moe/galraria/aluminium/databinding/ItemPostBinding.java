/*
 * Binds one forum post card: a MaterialCardView root with like, mention, more and reply buttons, a
 * cover image, a nested user header, a private indicator, the body text and a time label. bind
 * checks ten children in a fixed order. It turns the layoutUser child into a LayoutUserPostBinding
 * and then builds this binding. The fields textTimeCover and root hold the same objects as
 * timeText and rootView.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.features.forum.ui.thread.adapter.UnconsumerTextView;

public final class ItemPostBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final MaterialButton likeButton;

  public final MaterialButton mentionButton;

  public final MaterialButton moreButton;

  public final MaterialButton replyButton;

  public final ShapeableImageView coverImage;

  /**
   * A nested binding made by LayoutUserPostBinding.bind on the layoutUser child. Its own fields
   * reach the avatar, username, flairs and time inside that header.
   */
  public final LayoutUserPostBinding userLayout;

  public final MaterialCardView privateIndicator;

  /**
   * The layout's textBody view must be an UnconsumerTextView. Otherwise the assignment from the
   * generic lookup throws ClassCastException.
   */
  public final UnconsumerTextView bodyText;

  public final TextView timeText;

  public final TextView textTimeCover;

  public final MaterialCardView root;

  public ItemPostBinding(MaterialCardView rootView,
      MaterialButton likeButton, MaterialButton mentionButton,
      MaterialButton moreButton, MaterialButton replyButton,
      ShapeableImageView coverImage, LayoutUserPostBinding userLayout,
      MaterialCardView privateIndicator, UnconsumerTextView bodyText,
      TextView timeText) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.mentionButton = mentionButton;
    this.moreButton = moreButton;
    this.replyButton = replyButton;
    this.coverImage = coverImage;
    this.userLayout = userLayout;
    this.privateIndicator = privateIndicator;
    this.bodyText = bodyText;
    this.timeText = timeText;
    this.textTimeCover = timeText;
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemPostBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.buttonLike;
      MaterialButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.buttonMention;
      MaterialButton mentionButton = ViewBindings.findChildViewById(rootView, id);
      if (mentionButton == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.buttonReply;
      MaterialButton replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A wrong root type therefore fails
      // with ClassCastException even when later children are also missing.
      MaterialCardView root = (MaterialCardView) rootView;
      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside layoutUser and throws its own exception naming
      // its missing id. That exception leaves this method directly, not through the missingId
      // block.
      LayoutUserPostBinding userLayout = LayoutUserPostBinding.bind(layoutUser);

      id = R.id.privateIndicator;
      MaterialCardView privateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (privateIndicator == null) {
        break missingId;
      }

      // This view must be present: a layout without rowButtons makes bind throw with that id.
      id = R.id.rowButtons;
      LinearLayout rowButtons = ViewBindings.findChildViewById(rootView, id);
      if (rowButtons == null) {
        break missingId;
      }

      id = R.id.textBody;
      UnconsumerTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The id textTimeCover feeds timeText. The constructor also copies this view into the
      // textTimeCover field.
      id = R.id.textTimeCover;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemPostBinding(root, likeButton, mentionButton, moreButton,
          replyButton, coverImage, userLayout, privateIndicator, bodyText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
