/*
 * Holds typed references to a LinearLayout root and its one categoryName TextView, built by bind
 * from a view that is already inflated. Callers read the public final fields instead of looking
 * the child up themselves.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

public final class ItemForumThreadCardCategoryBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView categoryName;

  public ItemForumThreadCardCategoryBinding(LinearLayout rootView, TextView categoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemForumThreadCardCategoryBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.categoryName;
      // Searches below the root for this id. A null result means the layout has no such child.
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Any other root type throws ClassCastException here,
      // after the child lookup has already succeeded.
      return new ItemForumThreadCardCategoryBinding((LinearLayout) rootView, categoryName);
    }
    // The message carries the full resource name, such as "moe.galraria.aluminium:id/categoryName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
