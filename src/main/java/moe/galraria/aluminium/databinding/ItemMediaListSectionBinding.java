/*
 * Binds the item_media_list_section layout, a LinearLayout header with a title and an entry count.
 * The inflate overloads create the header and pass its root to bind, which requires both text
 * views and throws with the missing id's name otherwise.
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
 * View binding for the item_media_list_section layout.
 */
public final class ItemMediaListSectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout, or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView entryCount;

  public ItemMediaListSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView entryCount) {
    this.rootView = rootView;
    this.title = title;
    this.entryCount = entryCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's layout_ attributes produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the header root as the returned view. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_media_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaListSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // title is checked before entryCount, so if both are missing the message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.entryCount;
      TextView entryCount = ViewBindings.findChildViewById(rootView, id);
      if (entryCount == null) {
        break missingId;
      }

      // The binding is created only here, after both lookups; the cast throws ClassCastException
      // for a non-LinearLayout root.
      return new ItemMediaListSectionBinding((LinearLayout) rootView, title, entryCount);
    }
    // Example: with entryCount absent, id equals R.id.entryCount, and the message ends with
    // id/entryCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
