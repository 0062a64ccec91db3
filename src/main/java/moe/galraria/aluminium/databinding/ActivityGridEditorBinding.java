/*
 * Inflates the activity_grid_editor layout resource, or takes a view tree that is already
 * inflated, and holds typed references to its root CoordinatorLayout and six child views found by
 * id. Both inflate overloads end in bind, which looks up every child in a fixed order and calls
 * the constructor only once all six are found, so a constructed instance never holds a null field.
 * The fields are final and public, and getRoot hands back the same root view that bind received.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.tabs.TabLayout;

import moe.galraria.aluminium.R;

/**
 * View binding for the activity_grid_editor layout.
 */
public final class ActivityGridEditorBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to CoordinatorLayout; getRoot returns this object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout pickerOptions;

  @NonNull
  public final LinearLayout rowGrid;

  @NonNull
  public final TextView valueGrid;

  @NonNull
  public final MaterialSwitch switchRatio;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityGridEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TabLayout pickerOptions,
      @NonNull LinearLayout rowGrid, @NonNull TextView valueGrid,
      @NonNull MaterialSwitch switchRatio, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pickerOptions = pickerOptions;
    this.rowGrid = rowGrid;
    this.valueGrid = valueGrid;
    this.switchRatio = switchRatio;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a non-null parent only lends its layout params to the
    // root; attaching is left to the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grid_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridEditorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pickerOptions;
      TabLayout pickerOptions = ViewBindings.findChildViewById(rootView, id);
      if (pickerOptions == null) {
        break missingId;
      }

      id = R.id.rowGrid;
      LinearLayout rowGrid = ViewBindings.findChildViewById(rootView, id);
      if (rowGrid == null) {
        break missingId;
      }

      id = R.id.valueGrid;
      TextView valueGrid = ViewBindings.findChildViewById(rootView, id);
      if (valueGrid == null) {
        break missingId;
      }

      id = R.id.switchRatio;
      MaterialSwitch switchRatio = ViewBindings.findChildViewById(rootView, id);
      if (switchRatio == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityGridEditorBinding((CoordinatorLayout) rootView, toolbar, pickerOptions,
          rowGrid, valueGrid, switchRatio, recyclerView);
    }
    // id still holds the value from the lookup that failed; if toolbar is found but pickerOptions
    // is not, the message names R.id.pickerOptions in the package:id/name form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
