/*
 * Inflates the custom list editor layout with no parent and collects its required child views into
 * final fields, throwing when one is missing. The root is a CoordinatorLayout that also fills
 * contentLayout and coordinatorLayout, so all three fields hold one object. An AppBarLayout under
 * R.id.appbar_layout must also be present for inflate to succeed.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import moe.galraria.aluminium.R;

public final class ActivityCustomListEditorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Set from contentLayout in the constructor, so when the binding is built by inflate this is the
   * same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Has no coordinatorLayout parameter; that field is filled from contentLayout.
   */
  public ActivityCustomListEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button saveButton, @NonNull CoordinatorLayout contentLayout,
      @NonNull FloatingActionButton fab, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.fab = fab;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.coordinatorLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomListEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container supplies layout params and the root is not attached
    // here.
    View rootView = inflater.inflate(R.layout.activity_custom_list_editor, null, false);
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing the message names the first
      // one tried, for example the app bar id ahead of the save button's.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The content layout is the root itself; the cast throws ClassCastException if the layout's
      // root is not a CoordinatorLayout.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityCustomListEditorBinding((CoordinatorLayout) rootView, saveButton,
          contentLayout, fab, progressIndicator, recyclerView, toolbar);
    }
    // Reached only through a break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
