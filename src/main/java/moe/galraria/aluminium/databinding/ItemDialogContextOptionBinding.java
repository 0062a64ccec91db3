package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A view binding class for the item_dialog_context_option.xml file. */
public final class ItemDialogContextOptionBinding implements ViewBinding {
  /**
   * The root is a TextView, which cannot hold children, so a label taken from this layout can only
   * be the root itself.
   */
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
  public View getRoot() {
    return rootView;
  }
}
