/*
 * Inflates the media list layout, whose root is a CustomSwipeRefreshLayout, and binds its app bar,
 * filter chips, bottom bar, floating button, search field, progress bar and list into final
 * fields. inflate looks up each id in turn and throws NullPointerException naming the first
 * missing one. The root is stored twice, as rootView and swipeRefreshLayout, and the bottom bar
 * twice, as bottomAppBar and bottomView.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.core.ui.view.TextField;
import moe.galraria.aluminium.v1.core.ui.view.CustomSwipeRefreshLayout;

public final class ActivityMediaList3Binding implements ViewBinding {
  @NonNull
  public final CustomSwipeRefreshLayout rootView;

  /**
   * The AppBarLayout found by R.id.appbar_layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Held under R.id.appliedFilters; the field name differs from the id.
   */
  @NonNull
  public final HorizontalScrollView appliedFiltersScroll;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * A CoordinatorLayout found below the root by R.id.coordinatorLayout; unlike some other bindings
   * in this package, it is not the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * The six filter chips map to the ids filterCountry, filterFormat, filterList, filterSearch,
   * filterStatus and filterYear, checked in that order.
   */
  @NonNull
  public final Chip countryChip;

  @NonNull
  public final Chip formatChip;

  @NonNull
  public final Chip listChip;

  @NonNull
  public final Chip searchChip;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final Chip yearChip;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, because inflate passes the cast root for both parameters.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found by R.id.testSearch; testSearchInput is a TextField looked up separately by its own id.
   */
  @NonNull
  public final FrameLayout testSearchContainer;

  @NonNull
  public final TextField testSearchInput;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Set from bottomAppBar in the constructor, so both fields name the same BottomAppBar.
   */
  @NonNull
  public final BottomAppBar bottomView;

  /**
   * Takes the root twice, once as rootView and once as swipeRefreshLayout, and has no bottomView
   * parameter, which is filled from bottomAppBar.
   */
  public ActivityMediaList3Binding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull HorizontalScrollView appliedFiltersScroll, @NonNull BottomAppBar bottomAppBar,
      @NonNull ChipGroup chipGroup, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ExtendedFloatingActionButton fab, @NonNull Chip countryChip, @NonNull Chip formatChip,
      @NonNull Chip listChip, @NonNull Chip searchChip, @NonNull Chip statusChip,
      @NonNull Chip yearChip, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout,
      @NonNull FrameLayout testSearchContainer, @NonNull TextField testSearchInput,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appliedFiltersScroll = appliedFiltersScroll;
    this.bottomAppBar = bottomAppBar;
    this.chipGroup = chipGroup;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.countryChip = countryChip;
    this.formatChip = formatChip;
    this.listChip = listChip;
    this.searchChip = searchChip;
    this.statusChip = statusChip;
    this.yearChip = yearChip;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.testSearchContainer = testSearchContainer;
    this.testSearchInput = testSearchInput;
    this.toolbar = toolbar;
    this.bottomView = bottomAppBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaList3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container supplies layout params and the root is not attached
    // here.
    View rootView = inflater.inflate(R.layout.activity_media_list3, null, false);
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The app bar is found by the snake_case id appbar_layout, the same id the custom list
      // editor layout uses.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appliedFilters;
      HorizontalScrollView appliedFiltersScroll = ViewBindings.findChildViewById(rootView, id);
      if (appliedFiltersScroll == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Required: a layout without R.id.ctl makes inflate throw here.
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Example of the reporting order: if filterCountry and filterYear are both absent, the
      // exception names filterCountry, because the block breaks at the first failure.
      id = R.id.filterCountry;
      Chip countryChip = ViewBindings.findChildViewById(rootView, id);
      if (countryChip == null) {
        break missingId;
      }

      id = R.id.filterFormat;
      Chip formatChip = ViewBindings.findChildViewById(rootView, id);
      if (formatChip == null) {
        break missingId;
      }

      id = R.id.filterList;
      Chip listChip = ViewBindings.findChildViewById(rootView, id);
      if (listChip == null) {
        break missingId;
      }

      id = R.id.filterSearch;
      Chip searchChip = ViewBindings.findChildViewById(rootView, id);
      if (searchChip == null) {
        break missingId;
      }

      id = R.id.filterStatus;
      Chip statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.filterYear;
      Chip yearChip = ViewBindings.findChildViewById(rootView, id);
      if (yearChip == null) {
        break missingId;
      }

      // A LinearProgressIndicator, matching the entry editor binding's use of
      // R.id.progressIndicator.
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

      // The search container is checked before its input; if both are absent, testSearch is the id
      // reported.
      id = R.id.testSearch;
      FrameLayout testSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (testSearchContainer == null) {
        break missingId;
      }

      id = R.id.testSearchInput;
      TextField testSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (testSearchInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast for each use and passed in two positions; the cast throws
      // ClassCastException if the layout's root is not a CustomSwipeRefreshLayout.
      return new ActivityMediaList3Binding((CustomSwipeRefreshLayout) rootView, appBarLayout,
          appliedFiltersScroll, bottomAppBar, chipGroup, coordinatorLayout, fab, countryChip,
          formatChip, listChip, searchChip, statusChip, yearChip, progressIndicator, recyclerView,
          (CustomSwipeRefreshLayout) rootView, testSearchContainer, testSearchInput, toolbar);
    }
    // id still holds the lookup that failed, so getResourceName yields that view's resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
