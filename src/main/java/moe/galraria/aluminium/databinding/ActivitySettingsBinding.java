/*
 * Gives typed access to the activity_settings views, among them a toolbar, three linear progress
 * indicators, a NestedScrollView, a ComposeView, two FrameLayouts, a RecyclerView and a
 * KonfettiView. Both inflate overloads create the tree and pass its root to bind, which looks up
 * twelve children by ID in a fixed order and throws on the first one missing. The coordinator
 * field is filled from the root rather than by a lookup, so it needs no ID of its own.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * View binding for the activity_settings layout.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final LinearProgressIndicator loading;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout content;

  /**
   * Typed as plain View, so bind accepts a view of any class under the hiddenView ID.
   */
  @NonNull
  public final View hiddenView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KonfettiView konfettiView;

  /**
   * Not a separate view: the constructor sets it to rootView, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  public ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull LinearProgressIndicator loading, @NonNull LinearProgressIndicator loadingIndicator,
      @NonNull FrameLayout container, @NonNull NestedScrollView scrollView,
      @NonNull ComposeView composeView, @NonNull FrameLayout content, @NonNull View hiddenView,
      @NonNull RecyclerView recyclerView, @NonNull KonfettiView konfettiView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressIndicator = progressIndicator;
    this.loading = loading;
    this.loadingIndicator = loadingIndicator;
    this.container = container;
    this.scrollView = scrollView;
    this.composeView = composeView;
    this.content = content;
    this.hiddenView = hiddenView;
    this.recyclerView = recyclerView;
    this.konfettiView = konfettiView;
    this.coordinator = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container to resolve its layout params
    // against. It is left unattached for the caller to set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done by addView below, so the returned
    // root is the layout's root, never the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Every child is required, and the first null lookup exits with id naming it. For example, a
    // layout lacking only konfettiView passes the other eleven checks and ends here with id set to
    // R.id.konfettiView.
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

      id = R.id.loading;
      LinearProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hiddenView;
      View hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; the same reference becomes both rootView and
      // coordinator.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, toolbar, progressIndicator,
          loading, loadingIndicator, container, scrollView, composeView, content, hiddenView,
          recyclerView, konfettiView);
    }
    // Reached only through a break, since a successful lookup returns above. getResourceName gives
    // the full package:type/entry form, so the message names the missing view, for example ending
    // in id/konfettiView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
