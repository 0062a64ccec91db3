package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A view binding class for the item_bingo_empty.xml file. */
public final class ItemBingoEmptyBinding implements ViewBinding {
  /**
   * Holds the FrameLayout root and its content container. Both come from the caller, since no
   * lookup method is defined.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  public ItemBingoEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
