/*
 * Binds fragment_home, whose CoordinatorLayout root holds a toolbar container, a toolbar, two
 * anchor views, a progress indicator, a swipe-refresh layout and a RecyclerView. inflate hands the
 * root to bind. bind looks up all seven ids in order and either builds the binding or throws an
 * exception naming the first missing id. coordinator is a second reference to the root.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_home layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * toolbarContainer and toolbar are each searched from rootView. bind requires only that both ids
   * exist under the root, not that toolbar sits inside toolbarContainer.
   */
  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as plain View, so any kind of view with this id satisfies bind.
   */
  @NonNull
  public final View badgeAnchor;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Also a plain View, like badgeAnchor. Only its presence under the id is checked.
   */
  @NonNull
  public final View snackbarAnchor;

  /**
   * Same object as rootView, set in the constructor instead of looked up.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout toolbarContainer, @NonNull MaterialToolbar toolbar,
      @NonNull View badgeAnchor, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView,
      @NonNull View snackbarAnchor) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
    this.badgeAnchor = badgeAnchor;
    this.progressIndicator = progressIndicator;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.snackbarAnchor = snackbarAnchor;
    // Reuses rootView, so changing the root's type means changing both fields together.
    this.coordinator = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Needs a non-null parent when true. The root is added before bind runs, so it stays added if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Example: if toolbarContainer and toolbar are found but badgeAnchor is not, id is
    // R.id.badgeAnchor at the break, and the four later ids are never searched.
    missingId: {
      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.badgeAnchor;
      View badgeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (badgeAnchor == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snackbarAnchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or it throws
      // ClassCastException after all seven lookups succeed.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, toolbarContainer, toolbar,
          badgeAnchor, progressIndicator, swipeRefresh, recyclerView, snackbarAnchor);
    }
    // Names the first view that was not found, using the id left by the last assignment before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
