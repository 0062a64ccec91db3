package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A view binding class for the fragment_media_social.xml file. */
public final class FragmentMediaSocialBinding implements ViewBinding {
  /**
   * Holds the FrameLayout root and its RecyclerView. No lookup method is defined here, so both
   * views come from the caller.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMediaSocialBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
