package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** A view binding class for the header_large_search.xml file. */
public final class HeaderLargeSearchBinding implements ViewBinding {
  /**
   * Holds the root and the nested search bar of a header_large_search layout. searchBar is a
   * binding with its own views, not a single View.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutSearchBarBinding searchBar;

  public HeaderLargeSearchBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton searchButton, @NonNull LayoutSearchBarBinding searchBar,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
