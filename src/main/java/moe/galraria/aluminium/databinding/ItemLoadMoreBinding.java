package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Wraps a FrameLayout root and its loadMoreButton. There is no bind method, so the constructor is
 * the only way to build one.
 */
public final class ItemLoadMoreBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MaterialButton loadMoreButton;

  public ItemLoadMoreBinding(FrameLayout rootView, MaterialButton loadMoreButton) {
    this.rootView = rootView;
    this.loadMoreButton = loadMoreButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
