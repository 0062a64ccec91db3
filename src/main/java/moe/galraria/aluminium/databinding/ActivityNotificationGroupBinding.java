/*
 * Inflates the notification group layout with no parent and binds a CoordinatorLayout root, a
 * linear progress bar, a RecyclerView and a toolbar, throwing NullPointerException with the
 * resource name of the first required id not found. The root also fills the coordinatorLayout
 * field, so that field and rootView are the same object. An AppBarLayout under R.id.appBarLayout
 * is required for inflate to succeed.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;

public final class ActivityNotificationGroupBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Set by inflate to the root itself, not to a separate child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Found by R.id.progressLinear, whose name differs from the field's.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityNotificationGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_notification_group, null, false);
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // This layout uses the camelCase id appBarLayout, unlike the appbar_layout id used by other
      // layouts in this package.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root of another type throws
      // ClassCastException even when later ids are missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.progressLinear;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNotificationGroupBinding((CoordinatorLayout) rootView, coordinatorLayout,
          progressIndicator, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
