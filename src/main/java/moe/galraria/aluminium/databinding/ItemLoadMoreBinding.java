/*
 * Binds a FrameLayout root and two MaterialButtons for a load-more row, found by the ids
 * loadMoreButton and button. Both buttons are required, and bind fails on the first one it cannot
 * find.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import moe.galraria.aluminium.R;

/**
 * Wraps a FrameLayout root and its loadMoreButton.
 */
public final class ItemLoadMoreBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MaterialButton loadMoreButton;

  /**
   * Found through its own id button, separately from loadMoreButton, and equally required.
   */
  public final MaterialButton button;

  public ItemLoadMoreBinding(FrameLayout rootView, MaterialButton loadMoreButton,
      MaterialButton button) {
    this.rootView = rootView;
    this.loadMoreButton = loadMoreButton;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemLoadMoreBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.loadMoreButton;
      MaterialButton loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      // Checked only after loadMoreButton was found, so a layout lacking both buttons reports
      // loadMoreButton.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ItemLoadMoreBinding((FrameLayout) rootView, loadMoreButton, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
