/*
 * Holds the views of an already inflated item_thread_pager layout, two MaterialButtons and a
 * TextView, as fields. It has no inflate methods, so the caller must inflate the layout itself and
 * pass the view to bind. bind finds all three children or throws, naming the first missing one.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_thread_pager layout: the previous and next page buttons of a forum
 * thread with the page indicator between them.
 */
public final class ItemThreadPagerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton buttonPrevious;

  public final TextView pageIndicator;

  public final MaterialButton buttonNext;

  /**
   * No null checks are made here or on the fields; bind is what ensures every view exists.
   */
  public ItemThreadPagerBinding(LinearLayout rootView, MaterialButton buttonPrevious,
      TextView pageIndicator, MaterialButton buttonNext) {
    this.rootView = rootView;
    this.buttonPrevious = buttonPrevious;
    this.pageIndicator = pageIndicator;
    this.buttonNext = buttonNext;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the LinearLayout root of that layout; any other root type throws
   * ClassCastException when the binding is built.
   */
  public static ItemThreadPagerBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // If buttonNext is missing, the first two lookups succeed and id stays at R.id.buttonNext for
    // the message.
    missingId: {
      id = R.id.buttonPrevious;
      MaterialButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      return new ItemThreadPagerBinding((LinearLayout) rootView, buttonPrevious, pageIndicator,
          buttonNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
