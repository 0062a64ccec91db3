/*
 * Binds a small row layout, a LinearLayout root holding three TextViews for a score's name, value
 * and maximum, which bind finds by id and stores in final fields.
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

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_preview_entry_advanced_score_row layout.
 */
public final class FragmentPreviewEntryAdvancedScoreRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textScoreName;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textScoreMax;

  /**
   * Assigns without checks; only bind guarantees the three TextViews are non-null. All three share
   * a type, so swapped arguments would compile.
   */
  public FragmentPreviewEntryAdvancedScoreRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textScoreName, @NonNull TextView textScore,
      @NonNull TextView textScoreMax) {
    this.rootView = rootView;
    this.textScoreName = textScoreName;
    this.textScore = textScore;
    this.textScoreMax = textScoreMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewEntryAdvancedScoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewEntryAdvancedScoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent supplies only layout params; attaching happens below,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_entry_advanced_score_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewEntryAdvancedScoreRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view. If textScoreName
    // exists but textScore does not, the exception names textScore and textScoreMax is never
    // looked up.
    missingId: {
      id = R.id.textScoreName;
      TextView textScoreName = ViewBindings.findChildViewById(rootView, id);
      if (textScoreName == null) {
        break missingId;
      }

      id = R.id.textScore;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.textScoreMax;
      TextView textScoreMax = ViewBindings.findChildViewById(rootView, id);
      if (textScoreMax == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children are found and throws
      // ClassCastException for any other root type.
      return new FragmentPreviewEntryAdvancedScoreRowBinding((LinearLayout) rootView,
          textScoreName, textScore, textScoreMax);
    }
    // Converts the missing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
