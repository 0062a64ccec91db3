/*
 * Inflates the forum screen and gathers its app bar, toolbar, feed picker entries, progress
 * indicators, list, floating button and Compose chip host into one holder whose root is the custom
 * swipe-refresh layout. The two-argument inflate does all the work: it inflates without attaching,
 * looks up every required child in a fixed order, and builds the binding. The three-argument
 * inflate wraps it and adds the root to the parent on request. The lookups also demand a
 * collapsing toolbar and a ViewStub that have no field here, so the layout must still contain
 * them. Any absent child produces a NullPointerException naming its id.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.features.forum.ui.browser.CustomMaterialCardView;
import moe.galraria.aluminium.v1.core.ui.view.CustomSwipeRefreshLayout;

/** A view binding class for the fragment_forum.xml file. */
public final class FragmentForumBinding implements ViewBinding {
  /**
   * Root of the inflated tree; swipeRefresh refers to the same object.
   */
  @NonNull
  public final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView composeChips;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView cuteArrow;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout feedMyThreads;

  @NonNull
  public final LinearLayout feedNew;

  /**
   * Typed as the app's CustomMaterialCardView, so the layout must declare that class under
   * R.id.feedPicker; otherwise the assignment from the generic lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final CustomMaterialCardView feedPicker;

  @NonNull
  public final LinearLayout feedRecent;

  @NonNull
  public final LinearLayout feedSaved;

  @NonNull
  public final LinearLayout feedSubscribed;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: inflate casts the root itself into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout rowOverview;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Container around the feed picker, looked up last of all the children.
   */
  @NonNull
  public final FrameLayout feedPickerContainer;

  /**
   * inflate passes the root for both rootView and swipeRefresh.
   */
  public FragmentForumBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView composeChips,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView cuteArrow,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout feedMyThreads,
      @NonNull LinearLayout feedNew, @NonNull CustomMaterialCardView feedPicker,
      @NonNull LinearLayout feedRecent, @NonNull LinearLayout feedSaved,
      @NonNull LinearLayout feedSubscribed, @NonNull CircularProgressIndicator progressCircular,
      @NonNull LinearProgressIndicator progressLinear, @NonNull RecyclerView recyclerView,
      @NonNull CustomSwipeRefreshLayout swipeRefresh, @NonNull LinearLayout rowOverview,
      @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout feedPickerContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.composeChips = composeChips;
    this.coordinatorLayout = coordinatorLayout;
    this.cuteArrow = cuteArrow;
    this.fab = fab;
    this.feedMyThreads = feedMyThreads;
    this.feedNew = feedNew;
    this.feedPicker = feedPicker;
    this.feedRecent = feedRecent;
    this.feedSaved = feedSaved;
    this.feedSubscribed = feedSubscribed;
    this.progressCircular = progressCircular;
    this.progressLinear = progressLinear;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.rowOverview = rowOverview;
    this.toolbar = toolbar;
    this.feedPickerContainer = feedPickerContainer;
  }

  /**
   * Narrows the return type to CustomSwipeRefreshLayout so callers can use its methods without a
   * cast.
   */
  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with the given parent for layout parameters but not attached. The layout
   * must have a CustomSwipeRefreshLayout as its root element for the casts below to succeed.
   */
  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_forum, parent, false);
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order, so the first id missing in that order is the one reported; for
    // example, if both fab and toolbar were absent, fab is checked first and named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.composeChips;
      ComposeView composeChips = ViewBindings.findChildViewById(rootView, id);
      if (composeChips == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The collapsing toolbar is required: a layout without R.id.ctl fails to bind here, before
      // cuteArrow is examined.
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.cuteArrow;
      ImageView cuteArrow = ViewBindings.findChildViewById(rootView, id);
      if (cuteArrow == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.feedMyThreads;
      FrameLayout feedMyThreads = ViewBindings.findChildViewById(rootView, id);
      if (feedMyThreads == null) {
        break missingId;
      }

      id = R.id.feedNew;
      LinearLayout feedNew = ViewBindings.findChildViewById(rootView, id);
      if (feedNew == null) {
        break missingId;
      }

      id = R.id.feedPicker;
      CustomMaterialCardView feedPicker = ViewBindings.findChildViewById(rootView, id);
      if (feedPicker == null) {
        break missingId;
      }

      id = R.id.feedRecent;
      LinearLayout feedRecent = ViewBindings.findChildViewById(rootView, id);
      if (feedRecent == null) {
        break missingId;
      }

      id = R.id.feedSaved;
      LinearLayout feedSaved = ViewBindings.findChildViewById(rootView, id);
      if (feedSaved == null) {
        break missingId;
      }

      id = R.id.feedSubscribed;
      LinearLayout feedSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (feedSubscribed == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.progressLinear;
      LinearProgressIndicator progressLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast rather than searched, because the swipe-refresh view is the root itself. No lookup
      // can fail at this step, and id still holds R.id.recyclerView.
      CustomSwipeRefreshLayout swipeRefresh = (CustomSwipeRefreshLayout) rootView;

      id = R.id.rowOverview;
      LinearLayout rowOverview = ViewBindings.findChildViewById(rootView, id);
      if (rowOverview == null) {
        break missingId;
      }

      // The ViewStub is required as well; a layout lacking it fails with R.id.stub in the message.
      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.feedPickerContainer;
      FrameLayout feedPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedPickerContainer == null) {
        break missingId;
      }

      return new FragmentForumBinding((CustomSwipeRefreshLayout) rootView, appBarLayout,
          composeChips, coordinatorLayout, cuteArrow, fab, feedMyThreads, feedNew, feedPicker,
          feedRecent, feedSaved, feedSubscribed, progressCircular, progressLinear, recyclerView,
          swipeRefresh, rowOverview, toolbar, feedPickerContainer);
    }
    // Reached only through a break, with id set to the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates inflation and lookup to the two-argument form and then attaches. Because attaching
   * comes after binding, a missing child throws before the parent is touched. attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    FragmentForumBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
