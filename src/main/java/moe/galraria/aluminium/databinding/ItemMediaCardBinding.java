/*
 * Holds final references to the fourteen views of an inflated item_media_card tree, whose root is
 * a MaterialCardView. Among them are an indicator box, a score layout with smiley and star images,
 * and several text fields. Both inflate overloads lead into bind, which finds the thirteen
 * children by id in a fixed order and passes them with the root to the constructor. The first
 * child not found ends binding with a NullPointerException carrying its resource name, so bind
 * never returns a holder with a view missing.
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
 * View binding for the item_media_card layout.
 */
public final class ItemMediaCardBinding implements ViewBinding {
  /**
   * The card itself, which getRoot also returns; every other field is a view found beneath it.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final TextView textSubject;

  @NonNull
  public final LinearLayout boxIndicators;

  @NonNull
  public final ImageView iconRepeats;

  @NonNull
  public final TextView textRepeatCount;

  @NonNull
  public final ImageView iconNotes;

  @NonNull
  public final ImageView iconPrivate;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ImageView scoreSmiley;

  @NonNull
  public final ImageView scoreStar;

  @NonNull
  public final TextView tvScore;

  /**
   * Assigns the fourteen views as passed, with no checks; it relies on bind, or on a direct
   * caller, to supply views from one tree.
   */
  public ItemMediaCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView coverImage, @NonNull TextView title, @NonNull TextView metadata,
      @NonNull TextView textSubject, @NonNull LinearLayout boxIndicators,
      @NonNull ImageView iconRepeats, @NonNull TextView textRepeatCount,
      @NonNull ImageView iconNotes, @NonNull ImageView iconPrivate,
      @NonNull LinearLayout scoreLayout, @NonNull ImageView scoreSmiley,
      @NonNull ImageView scoreStar, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.title = title;
    this.metadata = metadata;
    this.textSubject = textSubject;
    this.boxIndicators = boxIndicators;
    this.iconRepeats = iconRepeats;
    this.textRepeatCount = textRepeatCount;
    this.iconNotes = iconNotes;
    this.iconPrivate = iconPrivate;
    this.scoreLayout = scoreLayout;
    this.scoreSmiley = scoreSmiley;
    this.scoreStar = scoreStar;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached card with no layout params from a parent.
   */
  @NonNull
  public static ItemMediaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches: parent only shapes the layout params, and addView attaches the card
   * afterwards. addView throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemMediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned just before its lookup, so when a lookup returns null the break leaves id
   * at that view. For example, with boxIndicators present but iconRepeats missing, the exception
   * names iconRepeats and the remaining lookups never run.
   */
  @NonNull
  public static ItemMediaCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      id = R.id.textSubject;
      TextView textSubject = ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      id = R.id.boxIndicators;
      LinearLayout boxIndicators = ViewBindings.findChildViewById(rootView, id);
      if (boxIndicators == null) {
        break missingId;
      }

      id = R.id.iconRepeats;
      ImageView iconRepeats = ViewBindings.findChildViewById(rootView, id);
      if (iconRepeats == null) {
        break missingId;
      }

      id = R.id.textRepeatCount;
      TextView textRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (textRepeatCount == null) {
        break missingId;
      }

      id = R.id.iconNotes;
      ImageView iconNotes = ViewBindings.findChildViewById(rootView, id);
      if (iconNotes == null) {
        break missingId;
      }

      id = R.id.iconPrivate;
      ImageView iconPrivate = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivate == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreSmiley;
      ImageView scoreSmiley = ViewBindings.findChildViewById(rootView, id);
      if (scoreSmiley == null) {
        break missingId;
      }

      id = R.id.scoreStar;
      ImageView scoreStar = ViewBindings.findChildViewById(rootView, id);
      if (scoreStar == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemMediaCardBinding((MaterialCardView) rootView, coverImage, title, metadata,
          textSubject, boxIndicators, iconRepeats, textRepeatCount, iconNotes, iconPrivate,
          scoreLayout, scoreSmiley, scoreStar, tvScore);
    }
    // Reached only by a break; getResourceName converts the int id into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
