/*
 * Binds the item_media_list_compact layout, a LinearLayout row with title and subtitle text and a
 * score area. The score area is made of a container, two image views and a score label. bind
 * resolves the six child views in order and constructs the binding only if none is missing. Both
 * inflate overloads create the row and then delegate to bind, so every path goes through the same
 * checks.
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

import moe.galraria.aluminium.R;

/**
 * View binding for the item_media_list_compact layout.
 */
public final class ItemMediaListCompactBinding implements ViewBinding {
  /**
   * The row's root and the return value of getRoot. bind casts it to LinearLayout only after all
   * children are found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMediaTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The score container and its three child views are separate fields. A caller can change the
   * whole group or each piece without searching the tree.
   */
  @NonNull
  public final LinearLayout scoreLayout;

  /**
   * scoreSmiley and scoreStar are both required, so bind fails if either is missing from the
   * layout, whichever one a caller actually shows.
   */
  @NonNull
  public final ImageView scoreSmiley;

  @NonNull
  public final ImageView scoreStar;

  @NonNull
  public final TextView tvScore;

  /**
   * Stores the six views unchanged and checks none of them; use bind when the views come from an
   * inflated layout.
   */
  public ItemMediaListCompactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMediaTitle, @NonNull TextView tvSubtitle,
      @NonNull LinearLayout scoreLayout, @NonNull ImageView scoreSmiley,
      @NonNull ImageView scoreStar, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvMediaTitle = tvMediaTitle;
    this.tvSubtitle = tvSubtitle;
    this.scoreLayout = scoreLayout;
    this.scoreSmiley = scoreSmiley;
    this.scoreStar = scoreStar;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaListCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument defaults, a null parent and no attaching, leave the root without layout
    // params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaListCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated root as the returned view. Attaching is done
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_media_list_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaListCompactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Order of lookups decides which id is reported when several are missing; tvMediaTitle is
      // checked first and tvScore last.
      id = R.id.tvMediaTitle;
      TextView tvMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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

      // Only reached after all six lookups passed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemMediaListCompactBinding((LinearLayout) rootView, tvMediaTitle, tvSubtitle,
          scoreLayout, scoreSmiley, scoreStar, tvScore);
    }
    // Example: if scoreStar is missing, the break happens with id equal to R.id.scoreStar. The
    // message ends in package:id/scoreStar, and tvScore is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
