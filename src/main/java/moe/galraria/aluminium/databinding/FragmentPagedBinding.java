/*
 * Inflates a paged-list screen: a CoordinatorLayout root with a swipe-refresh container, a
 * RecyclerView, a circular progress indicator and a ViewStub. The two-argument inflate does
 * inflation and lookup; the three-argument one calls it and then attaches the root when asked. The
 * stub is exposed under two field names that refer to the same ViewStub object.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import moe.galraria.aluminium.R;

/** A view binding class for the fragment_paged.xml file. */
public final class FragmentPagedBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  /**
   * Same object as viewStub; both are set from the one constructor argument.
   */
  @NonNull
  public final ViewStub stub;

  /**
   * Holds the same reference as stub, so calling inflate through either field acts on the one
   * ViewStub.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Takes four children; the ViewStub argument fills both stub and viewStub.
   */
  public FragmentPagedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshContainer, @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.refreshContainer = refreshContainer;
    this.stub = stub;
    this.viewStub = stub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated with the parent for layout parameters and left unattached. The root element must be
    // a CoordinatorLayout for the cast at construction.
    View rootView = inflater.inflate(R.layout.fragment_paged, parent, false);
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The layout ids here are recycler_view and refresh_container, while the fields carry
      // camel-case names.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      SwipeRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      return new FragmentPagedBinding((CoordinatorLayout) rootView, progressIndicator, recyclerView,
          refreshContainer, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPagedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lookup completes before attaching, so a missing child throws while the parent is still
    // unchanged. attachToParent true needs a non-null parent.
    FragmentPagedBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
