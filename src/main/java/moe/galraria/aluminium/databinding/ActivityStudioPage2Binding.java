/*
 * Gives typed access to the activity_studio_page2 views: an AppBarLayout, a
 * CollapsingToolbarLayout, a toolbar, a button, a linear progress bar, a CustomSwipeRefreshLayout
 * and a RecyclerView. Both inflate overloads build the tree and pass its root to bind. bind
 * resolves all seven children by ID in a fixed order and throws on the first one missing, so a
 * binding it returns holds every view.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.v1.core.ui.view.CustomSwipeRefreshLayout;

/**
 * View binding for the activity_studio_page2 layout.
 */
public final class ActivityStudioPage2Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the view found under R.id.ctl, checked as a CollapsingToolbarLayout.
   */
  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  /**
   * Typed as CustomSwipeRefreshLayout, so the view under R.id.refreshLayout must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityStudioPage2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout ctl,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton button,
      @NonNull LinearProgressIndicator progressLinear,
      @NonNull CustomSwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.button = button;
    this.progressLinear = progressLinear;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudioPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudioPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params and the explicit addView does the attaching, so bind always
    // gets the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_studio_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudioPage2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // The first null lookup leaves the block with id naming that view. For example, if
    // appBarLayout and ctl are found but toolbar is not, R.id.toolbar is the one reported and the
    // later four are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressLinear;
      LinearProgressIndicator progressLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; any other root type fails the cast.
      return new ActivityStudioPage2Binding((CoordinatorLayout) rootView, appBarLayout, ctl,
          toolbar, button, progressLinear, refreshLayout, recyclerView);
    }
    // Reached only via break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
