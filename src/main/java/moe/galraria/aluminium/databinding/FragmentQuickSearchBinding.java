/*
 * Binds the fragment_quick_search layout, a CoordinatorLayout root with six required children of
 * differing types, one of them a ViewStub. Both inflate overloads end in bind, which finds every
 * child by id in a fixed order and stores them in final fields, or throws naming the first absent
 * one. Because the stub is looked up like any other child, bind must run on a root whose stub has
 * not yet been inflated.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_quick_search layout.
 */
public final class FragmentQuickSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ComposeView composeViewChips;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the ViewStub object itself. After the stub is inflated it replaces itself in its parent,
   * so this field then refers to a detached view. A later bind on the same root fails at R.id.stub
   * unless the inflated view carries that id.
   */
  @NonNull
  public final ViewStub stub;

  /**
   * Stores references without checks; only bind ensures all six are present.
   */
  public FragmentQuickSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull EditText searchField,
      @NonNull ComposeView composeViewChips, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchField = searchField;
    this.composeViewChips = composeViewChips;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.stub = stub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the layout root is what
    // gets returned and bound.
    View root = inflater.inflate(R.layout.fragment_quick_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id tracks the current lookup, so a break leaves it on the missing view. If searchField is
    // absent, toolbar was already found and the message names searchField.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.composeViewChips;
      ComposeView composeViewChips = ViewBindings.findChildViewById(rootView, id);
      if (composeViewChips == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Found only while the stub is still in the tree, which holds before it has been inflated.
      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new FragmentQuickSearchBinding((CoordinatorLayout) rootView, toolbar, searchField,
          composeViewChips, progressIndicator, recyclerView, stub);
    }
    // The missing id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
