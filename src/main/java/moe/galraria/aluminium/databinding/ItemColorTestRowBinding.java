/*
 * Binds the item_color_test_row layout, a FrameLayout root with a card, a title and a caption, to
 * typed fields. inflate creates the view tree and delegates to bind. bind looks up each child and
 * throws if any is missing, so every field of a returned binding is set.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_color_test_row layout.
 */
public final class ItemColorTestRowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView caption;

  public ItemColorTestRowBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull TextView title, @NonNull TextView caption) {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
    this.caption = caption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorTestRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorTestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it; passing the
    // parent with false still gives the root that parent's layout params.
    View root = inflater.inflate(R.layout.item_color_test_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorTestRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Checks card, then title, then caption; the first one that is absent decides which id the
    // exception reports.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemColorTestRowBinding((FrameLayout) rootView, card, title, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
