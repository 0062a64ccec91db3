/*
 * Wraps an inflated sheet_thread_categories tree and holds typed references to its section labels,
 * chip groups, chips, search bar and media list. inflate turns the layout into views and hands the
 * root to bind. bind looks up every required child by ID in a fixed order and builds the binding
 * only once all of them are found. The two section labels and the search bar are included layouts,
 * so bind wraps each of them in its own nested binding. The fields are final and set once in the
 * constructor, so for the binding's whole life they point into one inflated tree.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import moe.galraria.aluminium.R;

/**
 * View binding for the sheet_thread_categories layout.
 */
public final class SheetThreadCategoriesBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the passed root to LinearLayout, so a root of any
   * other type fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the included label, made by MoleculeSectionLabelSmallBinding.bind on the
   * view with this ID rather than being looked up view by view here.
   */
  @NonNull
  public final MoleculeSectionLabelSmallBinding labelThreadCategories;

  @NonNull
  public final ChipGroup chipGroup1;

  @NonNull
  public final Chip chipGeneral;

  @NonNull
  public final Chip chipAnime;

  @NonNull
  public final Chip chipManga;

  @NonNull
  public final Chip chipReleaseDiscussion;

  @NonNull
  public final Chip chipNews;

  @NonNull
  public final ChipGroup chipGroup2;

  @NonNull
  public final Chip chipMusic;

  @NonNull
  public final Chip chipGaming;

  @NonNull
  public final Chip chipVisualNovels;

  @NonNull
  public final Chip chipLightNovels;

  @NonNull
  public final Chip chipForumGames;

  @NonNull
  public final ChipGroup chipGroup3;

  @NonNull
  public final Chip chipRecommendations;

  @NonNull
  public final Chip chipSiteFeedback;

  @NonNull
  public final Chip chipBugReports;

  @NonNull
  public final Chip chipApps;

  @NonNull
  public final Chip chipMisc;

  @NonNull
  public final MoleculeSectionLabelSmallBinding labelMediaCategories;

  @NonNull
  public final ChipGroup chipGroupMedia;

  /**
   * Nested binding for the included search bar, built the same way as the two label bindings.
   */
  @NonNull
  public final LayoutSearchBarBinding search;

  @NonNull
  public final RecyclerView recyclerViewMedia;

  /**
   * Stores each argument as it is; bind is the path that makes sure all of them come from the same
   * tree and that none is null.
   */
  public SheetThreadCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull MoleculeSectionLabelSmallBinding labelThreadCategories,
      @NonNull ChipGroup chipGroup1, @NonNull Chip chipGeneral, @NonNull Chip chipAnime,
      @NonNull Chip chipManga, @NonNull Chip chipReleaseDiscussion, @NonNull Chip chipNews,
      @NonNull ChipGroup chipGroup2, @NonNull Chip chipMusic, @NonNull Chip chipGaming,
      @NonNull Chip chipVisualNovels, @NonNull Chip chipLightNovels, @NonNull Chip chipForumGames,
      @NonNull ChipGroup chipGroup3, @NonNull Chip chipRecommendations,
      @NonNull Chip chipSiteFeedback, @NonNull Chip chipBugReports, @NonNull Chip chipApps,
      @NonNull Chip chipMisc, @NonNull MoleculeSectionLabelSmallBinding labelMediaCategories,
      @NonNull ChipGroup chipGroupMedia, @NonNull LayoutSearchBarBinding search,
      @NonNull RecyclerView recyclerViewMedia) {
    this.rootView = rootView;
    this.labelThreadCategories = labelThreadCategories;
    this.chipGroup1 = chipGroup1;
    this.chipGeneral = chipGeneral;
    this.chipAnime = chipAnime;
    this.chipManga = chipManga;
    this.chipReleaseDiscussion = chipReleaseDiscussion;
    this.chipNews = chipNews;
    this.chipGroup2 = chipGroup2;
    this.chipMusic = chipMusic;
    this.chipGaming = chipGaming;
    this.chipVisualNovels = chipVisualNovels;
    this.chipLightNovels = chipLightNovels;
    this.chipForumGames = chipForumGames;
    this.chipGroup3 = chipGroup3;
    this.chipRecommendations = chipRecommendations;
    this.chipSiteFeedback = chipSiteFeedback;
    this.chipBugReports = chipBugReports;
    this.chipApps = chipApps;
    this.chipMisc = chipMisc;
    this.labelMediaCategories = labelMediaCategories;
    this.chipGroupMedia = chipGroupMedia;
    this.search = search;
    this.recyclerViewMedia = recyclerViewMedia;
  }

  /**
   * Returns the same LinearLayout the binding was built on; ViewBinding only promises a View, and
   * the narrower type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetThreadCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no parent LayoutParams to
    // become, and the caller must supply its own when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetThreadCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be generated. attachToRoot stays false, so the
    // returned view is always the inflated root and never the parent. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.sheet_thread_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetThreadCategoriesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID of the first view, in
    // this order, that was not found; views after it are not checked.
    missingId: {
      id = R.id.labelThreadCategories;
      // findChildViewById searches the views under rootView, not rootView itself.
      View labelThreadCategories = ViewBindings.findChildViewById(rootView, id);
      if (labelThreadCategories == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later ID is looked
      // up.
      MoleculeSectionLabelSmallBinding binding_labelThreadCategories = MoleculeSectionLabelSmallBinding.bind(labelThreadCategories);

      // ChipGroups are looked up by ID just like the chips; nothing here checks that a chip sits
      // inside any particular group.
      id = R.id.chipGroup1;
      ChipGroup chipGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup1 == null) {
        break missingId;
      }

      id = R.id.chipGeneral;
      Chip chipGeneral = ViewBindings.findChildViewById(rootView, id);
      if (chipGeneral == null) {
        break missingId;
      }

      id = R.id.chipAnime;
      Chip chipAnime = ViewBindings.findChildViewById(rootView, id);
      if (chipAnime == null) {
        break missingId;
      }

      id = R.id.chipManga;
      Chip chipManga = ViewBindings.findChildViewById(rootView, id);
      if (chipManga == null) {
        break missingId;
      }

      id = R.id.chipReleaseDiscussion;
      Chip chipReleaseDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chipReleaseDiscussion == null) {
        break missingId;
      }

      id = R.id.chipNews;
      Chip chipNews = ViewBindings.findChildViewById(rootView, id);
      if (chipNews == null) {
        break missingId;
      }

      id = R.id.chipGroup2;
      ChipGroup chipGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup2 == null) {
        break missingId;
      }

      id = R.id.chipMusic;
      Chip chipMusic = ViewBindings.findChildViewById(rootView, id);
      if (chipMusic == null) {
        break missingId;
      }

      id = R.id.chipGaming;
      Chip chipGaming = ViewBindings.findChildViewById(rootView, id);
      if (chipGaming == null) {
        break missingId;
      }

      id = R.id.chipVisualNovels;
      Chip chipVisualNovels = ViewBindings.findChildViewById(rootView, id);
      if (chipVisualNovels == null) {
        break missingId;
      }

      id = R.id.chipLightNovels;
      Chip chipLightNovels = ViewBindings.findChildViewById(rootView, id);
      if (chipLightNovels == null) {
        break missingId;
      }

      id = R.id.chipForumGames;
      Chip chipForumGames = ViewBindings.findChildViewById(rootView, id);
      if (chipForumGames == null) {
        break missingId;
      }

      id = R.id.chipGroup3;
      ChipGroup chipGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup3 == null) {
        break missingId;
      }

      id = R.id.chipRecommendations;
      Chip chipRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (chipRecommendations == null) {
        break missingId;
      }

      id = R.id.chipSiteFeedback;
      Chip chipSiteFeedback = ViewBindings.findChildViewById(rootView, id);
      if (chipSiteFeedback == null) {
        break missingId;
      }

      id = R.id.chipBugReports;
      Chip chipBugReports = ViewBindings.findChildViewById(rootView, id);
      if (chipBugReports == null) {
        break missingId;
      }

      id = R.id.chipApps;
      Chip chipApps = ViewBindings.findChildViewById(rootView, id);
      if (chipApps == null) {
        break missingId;
      }

      id = R.id.chipMisc;
      Chip chipMisc = ViewBindings.findChildViewById(rootView, id);
      if (chipMisc == null) {
        break missingId;
      }

      id = R.id.labelMediaCategories;
      View labelMediaCategories = ViewBindings.findChildViewById(rootView, id);
      if (labelMediaCategories == null) {
        break missingId;
      }
      MoleculeSectionLabelSmallBinding binding_labelMediaCategories = MoleculeSectionLabelSmallBinding.bind(labelMediaCategories);

      id = R.id.chipGroupMedia;
      ChipGroup chipGroupMedia = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupMedia == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      LayoutSearchBarBinding binding_search = LayoutSearchBarBinding.bind(search);

      id = R.id.recyclerViewMedia;
      RecyclerView recyclerViewMedia = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMedia == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new SheetThreadCategoriesBinding((LinearLayout) rootView,
          binding_labelThreadCategories, chipGroup1, chipGeneral, chipAnime, chipManga,
          chipReleaseDiscussion, chipNews, chipGroup2, chipMusic, chipGaming, chipVisualNovels,
          chipLightNovels, chipForumGames, chipGroup3, chipRecommendations, chipSiteFeedback,
          chipBugReports, chipApps, chipMisc, binding_labelMediaCategories, chipGroupMedia,
          binding_search, recyclerViewMedia);
    }
    // getResourceName gives the full package:type/entry name, so a missing chipNews is reported as
    // "Missing required view with ID: moe.galraria.aluminium:id/chipNews".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, since the success path returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
