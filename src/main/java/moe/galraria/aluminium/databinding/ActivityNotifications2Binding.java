/*
 * Inflates the activity_notifications2 layout, or binds an existing tree, and holds its root
 * CoordinatorLayout plus six children found by id, including a ComposeView and a
 * CustomSwipeRefreshLayout. coordinator is not looked up: the constructor sets it to the root
 * itself, so coordinator, rootView and getRoot() all refer to one object. bind resolves the six
 * ids in order and builds the instance only when all of them exist; otherwise it throws, naming
 * the first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.v1.core.ui.view.CustomSwipeRefreshLayout;

/**
 * View binding for the activity_notifications2 layout.
 */
public final class ActivityNotifications2Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ComposeView composeChips;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final CustomSwipeRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView. It is assigned in the constructor rather than found by id, so it has
   * no lookup in bind and no constructor parameter.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  public ActivityNotifications2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ComposeView composeChips, @NonNull LinearProgressIndicator progressLinear,
      @NonNull CustomSwipeRefreshLayout refreshContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.composeChips = composeChips;
    this.progressLinear = progressLinear;
    this.refreshContainer = refreshContainer;
    this.recyclerView = recyclerView;
    // Aliasing the root keeps coordinator non-null without a seventh lookup; any state set on the
    // view through either field belongs to the same view.
    this.coordinator = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifications2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifications2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so a non-null parent only lends layout params; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_notifications2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifications2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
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

      id = R.id.composeChips;
      // The assignment casts the found view to ComposeView, so a view of another class under
      // composeChips throws ClassCastException rather than reaching the missing-view path.
      ComposeView composeChips = ViewBindings.findChildViewById(rootView, id);
      if (composeChips == null) {
        break missingId;
      }

      id = R.id.progressLinear;
      LinearProgressIndicator progressLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.refreshContainer;
      // The view inflated under refreshContainer must be a CustomSwipeRefreshLayout or a subclass
      // of it, or the cast inserted for this assignment throws ClassCastException.
      CustomSwipeRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only the six children that were found are passed; the constructor derives coordinator from
      // the root argument.
      return new ActivityNotifications2Binding((CoordinatorLayout) rootView, appBarLayout, toolbar,
          composeChips, progressLinear, refreshContainer, recyclerView);
    }
    // If composeChips is absent, appBarLayout and toolbar have already been found, id equals
    // R.id.composeChips, and progressLinear and the ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
