/*
 * Binds a large header with a title and an embedded search bar; the search bar is an included
 * layout bound through LayoutSearchBarBinding. bind finds a search button, the included search bar
 * root and a label under the FrameLayout root. It then delegates the search bar to its own binding
 * and hands the results to the constructor. inflate inflates unattached, attaches on request, then
 * calls bind.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import moe.galraria.aluminium.R;

/** A view binding class for the header_large_search.xml file. */
public final class HeaderLargeSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the included search bar, produced by LayoutSearchBarBinding.bind on the
   * view found under R.id.searchBar.
   */
  @NonNull
  public final LayoutSearchBarBinding searchBar;

  /**
   * The view found under R.id.labelView; the constructor stores its labelView argument here.
   */
  @NonNull
  public final TextView textTitle;

  public HeaderLargeSearchBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton searchButton, @NonNull LayoutSearchBarBinding searchBar,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.textTitle = labelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLargeSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The search button is checked first; a layout lacking it fails before the search bar is
      // examined.
      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Whatever LayoutSearchBarBinding.bind throws propagates from here before labelView is
      // looked up.
      LayoutSearchBarBinding binding_searchBar = LayoutSearchBarBinding.bind(searchBar);

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new HeaderLargeSearchBinding((FrameLayout) rootView, searchButton, binding_searchBar,
          labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HeaderLargeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_large_search, parent, false);
    // Attaching happens before bind, so the root is already in the parent if a lookup then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
