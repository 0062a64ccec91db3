/*
 * Binds a search bar: a MaterialCardView root holding one project TextField found by the id field.
 * The field is exposed as both searchField and textField.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.core.ui.view.TextField;

public final class LayoutSearchBarBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final TextField searchField;

  public final TextField textField;

  /**
   * One argument fills both field names, so searchField and textField always refer to the same
   * view.
   */
  public LayoutSearchBarBinding(MaterialCardView rootView, TextField searchField) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.textField = searchField;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutSearchBarBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The layout must declare the short id field. Without it, bind throws with a name such as
      // "moe.galraria.aluminium:id/field".
      id = R.id.field;
      TextField searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      return new LayoutSearchBarBinding((MaterialCardView) rootView, searchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
