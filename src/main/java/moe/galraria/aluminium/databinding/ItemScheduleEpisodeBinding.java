/*
 * Holds the item_schedule_episode views as fields of one object: a card, a cover image, title,
 * episode and time texts, and a horizontal scroll row with a chip group. Both inflate overloads
 * end in bind, which finds every child once and fails fast if any is missing. Code that fills the
 * row then never searches the tree again.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_schedule_episode layout.
 */
public final class ItemScheduleEpisodeBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, and the one getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textEpisode;

  @NonNull
  public final HorizontalScrollView rowChips;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView textTime;

  /**
   * Keeps the views without checking them; only bind confirms that each was found in the layout.
   */
  public ItemScheduleEpisodeBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull ShapeableImageView imageCover, @NonNull TextView textTitle,
      @NonNull TextView textEpisode, @NonNull HorizontalScrollView rowChips,
      @NonNull ChipGroup chipGroup, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.card = card;
    this.imageCover = imageCover;
    this.textTitle = textTitle;
    this.textEpisode = textEpisode;
    this.rowChips = rowChips;
    this.chipGroup = chipGroup;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from the inflater and its XML layout
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than the parent.
    // Attaching is done by addView instead, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_schedule_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleEpisodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Seven lookups run in field order. If chipGroup is missing, for instance, card through
    // rowChips are found and id is left at R.id.chipGroup after the break.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textEpisode;
      TextView textEpisode = ViewBindings.findChildViewById(rootView, id);
      if (textEpisode == null) {
        break missingId;
      }

      id = R.id.rowChips;
      HorizontalScrollView rowChips = ViewBindings.findChildViewById(rootView, id);
      if (rowChips == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemScheduleEpisodeBinding((FrameLayout) rootView, card, imageCover, textTitle,
          textEpisode, rowChips, chipGroup, textTime);
    }
    // getResourceName gives a package:id/name string, which is appended to the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
