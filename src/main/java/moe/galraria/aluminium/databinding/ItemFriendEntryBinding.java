/*
 * Wraps an inflated item_friend_entry view tree in an object that holds direct references to its
 * child views. The two inflate overloads inflate the layout, attach it if asked, and always finish
 * in bind. bind looks up each child by id once and hands the results to the constructor, so
 * callers pay the lookup cost only when the object is created. Every field is final and is set
 * only in the constructor. A missing child stops binding with a NullPointerException that names
 * its id.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_friend_entry layout.
 */
public final class ItemFriendEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageAvatar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ImageView iconRepeats;

  @NonNull
  public final TextView textRepeatCount;

  @NonNull
  public final ImageView iconNotes;

  @NonNull
  public final FrameLayout boxScore;

  @NonNull
  public final ImageView scoreSmiley;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ImageView scoreStar;

  @NonNull
  public final TextView textScore;

  /**
   * Not a separate view: the constructor stores textSubtitle here too, so subtitle and
   * textSubtitle always point to the same TextView and a change made through either shows in both.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Takes the views that bind has already found and checks nothing itself, so a direct caller must
   * pass children of rootView. It has no parameter for subtitle, which is filled from
   * textSubtitle.
   */
  public ItemFriendEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageAvatar, @NonNull TextView textTitle,
      @NonNull TextView textSubtitle, @NonNull ImageView iconRepeats,
      @NonNull TextView textRepeatCount, @NonNull ImageView iconNotes,
      @NonNull FrameLayout boxScore, @NonNull ImageView scoreSmiley,
      @NonNull LinearLayout scoreLayout, @NonNull ImageView scoreStar,
      @NonNull TextView textScore) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.iconRepeats = iconRepeats;
    this.textRepeatCount = textRepeatCount;
    this.iconNotes = iconNotes;
    this.boxScore = boxScore;
    this.scoreSmiley = scoreSmiley;
    this.scoreLayout = scoreLayout;
    this.scoreStar = scoreStar;
    this.textScore = textScore;
    this.subtitle = textSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemFriendEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so parent only supplies layout params and the
   * addView below does the attaching. With attachToParent true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemFriendEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven children in a fixed order. id is set before each lookup, so when one comes
   * back null, id still holds the id that failed. For example, if imageAvatar and textTitle are
   * found but textSubtitle is not, the break leaves id at R.id.textSubtitle and the later lookups
   * never run.
   */
  @NonNull
  public static ItemFriendEntryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.imageAvatar;
      ShapeableImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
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

      id = R.id.boxScore;
      FrameLayout boxScore = ViewBindings.findChildViewById(rootView, id);
      if (boxScore == null) {
        break missingId;
      }

      id = R.id.scoreSmiley;
      ImageView scoreSmiley = ViewBindings.findChildViewById(rootView, id);
      if (scoreSmiley == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreStar;
      ImageView scoreStar = ViewBindings.findChildViewById(rootView, id);
      if (scoreStar == null) {
        break missingId;
      }

      id = R.id.textScore;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the given tree is not a LinearLayout.
      return new ItemFriendEntryBinding((LinearLayout) rootView, imageAvatar, textTitle,
          textSubtitle, iconRepeats, textRepeatCount, iconNotes, boxScore, scoreSmiley,
          scoreLayout, scoreStar, textScore);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name, such as
    // one ending in id/textScore, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
