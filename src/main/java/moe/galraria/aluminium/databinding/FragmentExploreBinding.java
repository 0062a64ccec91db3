/*
 * Binds fragment_explore, whose CoordinatorLayout root holds a toolbar, a progress indicator, a
 * swipe-refresh layout, a scroll view, a ComposeView and two shortcut blocks. bind finds each of
 * these by id in a fixed order. It wraps the two shortcut views with ItemShortcutBinding.bind, so
 * they are exposed as nested bindings rather than plain views. The first id that is not found ends
 * the search and is reported by name. coordinator is a second name for the root.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_explore layout.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nested binding whose root is the view found under R.id.shortcutAnime. Its inner views are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final ItemShortcutBinding shortcutAnime;

  /**
   * Same nested type as shortcutAnime, so both shortcut blocks expose identical field names for
   * different views.
   */
  @NonNull
  public final ItemShortcutBinding shortcutManga;

  @NonNull
  public final ComposeView composeView;

  /**
   * Same object as rootView, taken from the constructor's first argument instead of a separate
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  public FragmentExploreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull NestedScrollView scrollView,
      @NonNull ItemShortcutBinding shortcutAnime, @NonNull ItemShortcutBinding shortcutManga,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressIndicator = progressIndicator;
    this.swipeRefresh = swipeRefresh;
    this.scrollView = scrollView;
    this.shortcutAnime = shortcutAnime;
    this.shortcutManga = shortcutManga;
    this.composeView = composeView;
    // coordinator is filled from rootView, so the constructor takes eight parameters for nine
    // fields.
    this.coordinator = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for LayoutParams at this step; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Example: if composeView is the only absent view, all six earlier lookups and both nested
    // binds have already run, and the message names composeView.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shortcutAnime;
      // Looked up as a plain View because only its id is checked here. The next step hands it to
      // ItemShortcutBinding.bind as that binding's root.
      View shortcutAnime = ViewBindings.findChildViewById(rootView, id);
      if (shortcutAnime == null) {
        break missingId;
      }
      // Runs before shortcutManga and composeView are looked up, so whatever
      // ItemShortcutBinding.bind checks happens earlier in the sequence than those lookups.
      ItemShortcutBinding binding_shortcutAnime = ItemShortcutBinding.bind(shortcutAnime);

      id = R.id.shortcutManga;
      View shortcutManga = ViewBindings.findChildViewById(rootView, id);
      if (shortcutManga == null) {
        break missingId;
      }
      ItemShortcutBinding binding_shortcutManga = ItemShortcutBinding.bind(shortcutManga);

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout, or it throws
      // ClassCastException after every lookup has succeeded.
      return new FragmentExploreBinding((CoordinatorLayout) rootView, toolbar, progressIndicator,
          swipeRefresh, scrollView, binding_shortcutAnime, binding_shortcutManga, composeView);
    }
    // id still holds the failing view's id, because each step sets id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
