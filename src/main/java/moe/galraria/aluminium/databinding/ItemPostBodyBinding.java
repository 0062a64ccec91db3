/*
 * Binds the item_post_body layout, a LinearLayout that holds a nested user header, a private
 * indicator card, a cover image, status and body text, four thread detail labels and a row of four
 * buttons. bind first wraps the layoutUser view in LayoutUserPostBinding, then resolves the
 * remaining thirteen views in order. The object is constructed only once all fourteen lookups
 * succeed. The first missing id ends the sequence with a NullPointerException naming it. The
 * inflate overloads exist only to create the tree and forward its root to bind.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_post_body layout.
 */
public final class ItemPostBodyBinding implements ViewBinding {
  /**
   * Root of the post body and the return value of getRoot; every field below was found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view: the view found under layoutUser is passed to
   * LayoutUserPostBinding.bind, and this field keeps the result.
   */
  @NonNull
  public final LayoutUserPostBinding layoutUser;

  /**
   * A MaterialCardView that is required like every other view. bind fails if the layout omits
   * privateIndicator, even when a caller leaves it hidden.
   */
  @NonNull
  public final MaterialCardView privateIndicator;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView threadDate;

  /**
   * threadLocked is a TextView, not a flag. It is looked up like the other detail labels and must
   * exist.
   */
  @NonNull
  public final TextView threadLocked;

  @NonNull
  public final TextView threadReplies;

  @NonNull
  public final TextView threadLikes;

  /**
   * The button row and its four buttons are separate fields. The buttons are found by their own
   * ids, not as indexed children of rowButtons.
   */
  @NonNull
  public final LinearLayout rowButtons;

  @NonNull
  public final MaterialButton buttonLike;

  @NonNull
  public final MaterialButton buttonReply;

  @NonNull
  public final MaterialButton buttonSubscribe;

  @NonNull
  public final MaterialButton buttonShare;

  /**
   * Takes the nested user binding and fourteen views... takes everything already resolved and
   * checks none of it; the argument order matches the lookup order in bind.
   */
  public ItemPostBodyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserPostBinding layoutUser, @NonNull MaterialCardView privateIndicator,
      @NonNull ShapeableImageView coverImage, @NonNull TextView textStatus,
      @NonNull TextView textBody, @NonNull TextView threadDate, @NonNull TextView threadLocked,
      @NonNull TextView threadReplies, @NonNull TextView threadLikes,
      @NonNull LinearLayout rowButtons, @NonNull MaterialButton buttonLike,
      @NonNull MaterialButton buttonReply, @NonNull MaterialButton buttonSubscribe,
      @NonNull MaterialButton buttonShare) {
    this.rootView = rootView;
    this.layoutUser = layoutUser;
    this.privateIndicator = privateIndicator;
    this.coverImage = coverImage;
    this.textStatus = textStatus;
    this.textBody = textBody;
    this.threadDate = threadDate;
    this.threadLocked = threadLocked;
    this.threadReplies = threadReplies;
    this.threadLikes = threadLikes;
    this.rowButtons = rowButtons;
    this.buttonLike = buttonLike;
    this.buttonReply = buttonReply;
    this.buttonSubscribe = buttonSubscribe;
    this.buttonShare = buttonShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, so no layout params are derived from the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the post body root as the returned view. When
    // attachToParent is true, addView is called on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_post_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBodyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // layoutUser is fetched as a plain View because only its nested binding needs a concrete
      // type. It is checked for null before wrapping.
      id = R.id.layoutUser;
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      // The wrap happens before privateIndicator is looked up, so the nested binding is built
      // before any other view is searched for.
      LayoutUserPostBinding binding_layoutUser = LayoutUserPostBinding.bind(layoutUser);

      id = R.id.privateIndicator;
      MaterialCardView privateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (privateIndicator == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textBody;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.threadDate;
      TextView threadDate = ViewBindings.findChildViewById(rootView, id);
      if (threadDate == null) {
        break missingId;
      }

      id = R.id.threadLocked;
      TextView threadLocked = ViewBindings.findChildViewById(rootView, id);
      if (threadLocked == null) {
        break missingId;
      }

      id = R.id.threadReplies;
      TextView threadReplies = ViewBindings.findChildViewById(rootView, id);
      if (threadReplies == null) {
        break missingId;
      }

      id = R.id.threadLikes;
      TextView threadLikes = ViewBindings.findChildViewById(rootView, id);
      if (threadLikes == null) {
        break missingId;
      }

      id = R.id.rowButtons;
      LinearLayout rowButtons = ViewBindings.findChildViewById(rootView, id);
      if (rowButtons == null) {
        break missingId;
      }

      // The four buttons are checked in order: like, reply, subscribe, share. If buttonReply is
      // missing, the last two lookups never run.
      id = R.id.buttonLike;
      MaterialButton buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.buttonReply;
      MaterialButton buttonReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonReply == null) {
        break missingId;
      }

      id = R.id.buttonSubscribe;
      MaterialButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemPostBodyBinding((LinearLayout) rootView, binding_layoutUser, privateIndicator,
          coverImage, textStatus, textBody, threadDate, threadLocked, threadReplies, threadLikes,
          rowButtons, buttonLike, buttonReply, buttonSubscribe, buttonShare);
    }
    // Example: if threadLikes is missing, id equals R.id.threadLikes when the break runs. The
    // message ends with id/threadLikes, and none of the button-row lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
