package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** A view binding class for the fragment_post_preview.xml file. */
public final class FragmentPostPreviewBinding implements ViewBinding {
  /**
   * Holds the NestedScrollView root and its text view. There is no lookup method, so both views
   * come from the caller.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView text;

  public FragmentPostPreviewBinding(@NonNull NestedScrollView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
