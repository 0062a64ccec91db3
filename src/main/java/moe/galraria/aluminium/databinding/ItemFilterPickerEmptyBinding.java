/*
 * Wraps the empty filter picker layout, a lone LinearLayout with no bound children, so bind only
 * checks the root for null and casts it.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A view binding class for the item_filter_picker_empty.xml file. */
public final class ItemFilterPickerEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemFilterPickerEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPickerEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another view type fails this cast with ClassCastException.
    return new ItemFilterPickerEmptyBinding((LinearLayout) rootView);
  }
}
