/*
 * Binds the fragment_posts layout, whose root is a SwipeRefreshLayout, by finding eight required
 * children and exposing them as final fields. Both inflate overloads lead to bind. bind looks up
 * each child by id in a fixed order and either returns a fully populated binding or throws, naming
 * the first child it could not find. The binding holds only references; it sets no listeners,
 * adapters or content on any view.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_posts layout.
 */
public final class FragmentPostsBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout; bind casts the root to it only after every child lookup succeeds,
   * so a different root type fails with ClassCastException at that point.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialSwitch switchGlobal;

  /**
   * A ComposeView held by reference only; this class sets no composable content on it.
   */
  @NonNull
  public final ComposeView composeChips;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerViewPosts;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Stores the references without any check; non-null values are guaranteed only when the object
   * comes from bind.
   */
  public FragmentPostsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialSwitch switchGlobal,
      @NonNull ComposeView composeChips, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerViewPosts, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.switchGlobal = switchGlobal;
    this.composeChips = composeChips;
    this.progressIndicator = progressIndicator;
    this.recyclerViewPosts = recyclerViewPosts;
    this.fab = fab;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only provides layout params and the
    // returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_posts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is overwritten before each lookup, so at a break it names the first absent view. For
    // example, if coordinatorLayout and appBarLayout are found but toolbar is not, id is
    // R.id.toolbar and the message names toolbar.
    missingId: {
      id = R.id.coordinatorLayout;
      // A view with the right id but another class throws ClassCastException on this assignment
      // instead of breaking out.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.switchGlobal;
      MaterialSwitch switchGlobal = ViewBindings.findChildViewById(rootView, id);
      if (switchGlobal == null) {
        break missingId;
      }

      id = R.id.composeChips;
      ComposeView composeChips = ViewBindings.findChildViewById(rootView, id);
      if (composeChips == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewPosts;
      RecyclerView recyclerViewPosts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPosts == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new FragmentPostsBinding((SwipeRefreshLayout) rootView, coordinatorLayout,
          appBarLayout, toolbar, switchGlobal, composeChips, progressIndicator, recyclerViewPosts,
          fab);
    }
    // getResourceName yields the package:type/entry name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
