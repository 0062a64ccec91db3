/*
 * Binds an empty bingo item layout: a FrameLayout root holding a content FrameLayout and a cover
 * image. bind is the entry point. It looks up both children and builds the holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/** A view binding class for the item_bingo_empty.xml file. */
public final class ItemBingoEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Inner container found under R.id.content, separate from the rootView field.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imageCover;

  public ItemBingoEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView imageCover) {
    this.rootView = rootView;
    this.content = content;
    this.imageCover = imageCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * content is looked up before imageCover, and the root must be a FrameLayout for the final cast.
   */
  @NonNull
  public static ItemBingoEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      return new ItemBingoEmptyBinding((FrameLayout) rootView, content, imageCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
