/*
 * Binds a context option item whose layout is a single TextView, so the root and the label are the
 * same view. bind does no id lookup: it rejects a null root and casts the view for both fields.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/** A view binding class for the item_dialog_context_option.xml file. */
public final class ItemDialogContextOptionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView label;

  public ItemDialogContextOptionBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogContextOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both arguments are the same cast view; a root that is not a TextView fails here with
    // ClassCastException.
    return new ItemDialogContextOptionBinding((TextView) rootView, (TextView) rootView);
  }
}
