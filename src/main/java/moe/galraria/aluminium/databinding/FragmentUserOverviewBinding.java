/*
 * Binds the user overview screen: a pull-to-refresh root wrapping a scroll view with a lists
 * section, a favourites section split into anime, manga, characters, staff and studios
 * subsections, and a social section with four rows. bind walks every required id in a fixed order
 * and turns each included section or label into its own nested binding. Only then does it call the
 * constructor, so a finished instance never holds a null field. inflate builds the tree and
 * delegates to bind, while the constructor does no lookup and stores its arguments as given.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_user_overview layout.
 */
public final class FragmentUserOverviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; swipeRefresh below refers to this same
   * object.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a nested binding built from the included view found under sectionLists, not the raw view
   * itself; the same holds for every field typed as another binding class.
   */
  @NonNull
  public final MoleculeSectionTextOnlyBinding sectionLists;

  @NonNull
  public final LinearLayout rowAnimeList;

  @NonNull
  public final TextView rowAnimeListMeta;

  @NonNull
  public final LinearLayout rowMangaList;

  @NonNull
  public final TextView rowMangaListMeta;

  @NonNull
  public final MoleculeSectionWithArrowBinding sectionFavorites;

  /**
   * Each favourites subsection appears as three fields: its LinearLayout container, a nested
   * small-label binding and a content view. The anime, manga, characters and staff contents are
   * RecyclerViews, while studios use a ChipGroup.
   */
  @NonNull
  public final LinearLayout subsectionAnime;

  @NonNull
  public final MoleculeSectionLabelSmallBinding labelAnime;

  @NonNull
  public final RecyclerView gridAnime;

  @NonNull
  public final LinearLayout subsectionManga;

  @NonNull
  public final MoleculeSectionLabelSmallBinding labelManga;

  @NonNull
  public final RecyclerView gridManga;

  @NonNull
  public final LinearLayout subsectionCharacters;

  @NonNull
  public final MoleculeSectionLabelSmallBinding labelCharacters;

  @NonNull
  public final RecyclerView gridCharacters;

  @NonNull
  public final LinearLayout subsectionStaff;

  @NonNull
  public final MoleculeSectionLabelSmallBinding labelStaff;

  @NonNull
  public final RecyclerView gridStaff;

  @NonNull
  public final LinearLayout subsectionStudios;

  @NonNull
  public final MoleculeSectionLabelSmallBinding labelStudios;

  @NonNull
  public final ChipGroup chipGroupStudios;

  @NonNull
  public final MoleculeSectionWithArrowBinding sectionSocial;

  /**
   * The four social rows are bare LinearLayouts with no child views exposed, so anything inside
   * them must be reached through the row itself.
   */
  @NonNull
  public final LinearLayout rowFollowing;

  @NonNull
  public final LinearLayout rowFollowers;

  @NonNull
  public final LinearLayout rowForumThreads;

  @NonNull
  public final LinearLayout rowForumComments;

  /**
   * Second name for the root, with no lookup and no constructor parameter of its own, so it is
   * never a separate view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentUserOverviewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull MoleculeSectionTextOnlyBinding sectionLists,
      @NonNull LinearLayout rowAnimeList, @NonNull TextView rowAnimeListMeta,
      @NonNull LinearLayout rowMangaList, @NonNull TextView rowMangaListMeta,
      @NonNull MoleculeSectionWithArrowBinding sectionFavorites,
      @NonNull LinearLayout subsectionAnime, @NonNull MoleculeSectionLabelSmallBinding labelAnime,
      @NonNull RecyclerView gridAnime, @NonNull LinearLayout subsectionManga,
      @NonNull MoleculeSectionLabelSmallBinding labelManga, @NonNull RecyclerView gridManga,
      @NonNull LinearLayout subsectionCharacters,
      @NonNull MoleculeSectionLabelSmallBinding labelCharacters,
      @NonNull RecyclerView gridCharacters, @NonNull LinearLayout subsectionStaff,
      @NonNull MoleculeSectionLabelSmallBinding labelStaff, @NonNull RecyclerView gridStaff,
      @NonNull LinearLayout subsectionStudios,
      @NonNull MoleculeSectionLabelSmallBinding labelStudios, @NonNull ChipGroup chipGroupStudios,
      @NonNull MoleculeSectionWithArrowBinding sectionSocial, @NonNull LinearLayout rowFollowing,
      @NonNull LinearLayout rowFollowers, @NonNull LinearLayout rowForumThreads,
      @NonNull LinearLayout rowForumComments) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.sectionLists = sectionLists;
    this.rowAnimeList = rowAnimeList;
    this.rowAnimeListMeta = rowAnimeListMeta;
    this.rowMangaList = rowMangaList;
    this.rowMangaListMeta = rowMangaListMeta;
    this.sectionFavorites = sectionFavorites;
    this.subsectionAnime = subsectionAnime;
    this.labelAnime = labelAnime;
    this.gridAnime = gridAnime;
    this.subsectionManga = subsectionManga;
    this.labelManga = labelManga;
    this.gridManga = gridManga;
    this.subsectionCharacters = subsectionCharacters;
    this.labelCharacters = labelCharacters;
    this.gridCharacters = gridCharacters;
    this.subsectionStaff = subsectionStaff;
    this.labelStaff = labelStaff;
    this.gridStaff = gridStaff;
    this.subsectionStudios = subsectionStudios;
    this.labelStudios = labelStudios;
    this.chipGroupStudios = chipGroupStudios;
    this.sectionSocial = sectionSocial;
    this.rowFollowing = rowFollowing;
    this.rowFollowers = rowFollowers;
    this.rowForumThreads = rowForumThreads;
    this.rowForumComments = rowForumComments;
    // Aliases the root: the layout's root is the refresh layout itself, so no child lookup is
    // needed and both fields always reference the same instance.
    this.swipeRefresh = rootView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent. The root is
    // attached by hand afterwards, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_user_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserOverviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.scrollView;
      // Lookups go in layout order and stop at the first miss, and id always holds the id just
      // tried, which is what the error reports. For example, if both labelManga and gridStaff were
      // absent, only labelManga would be named.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionLists;
      View sectionLists = ViewBindings.findChildViewById(rootView, id);
      if (sectionLists == null) {
        break missingId;
      }
      // The included view is handed to MoleculeSectionTextOnlyBinding.bind straight after its null
      // check, so the nested binding is created before any later id is looked up.
      MoleculeSectionTextOnlyBinding binding_sectionLists = MoleculeSectionTextOnlyBinding.bind(sectionLists);

      id = R.id.rowAnimeList;
      LinearLayout rowAnimeList = ViewBindings.findChildViewById(rootView, id);
      if (rowAnimeList == null) {
        break missingId;
      }

      id = R.id.rowAnimeListMeta;
      TextView rowAnimeListMeta = ViewBindings.findChildViewById(rootView, id);
      if (rowAnimeListMeta == null) {
        break missingId;
      }

      id = R.id.rowMangaList;
      LinearLayout rowMangaList = ViewBindings.findChildViewById(rootView, id);
      if (rowMangaList == null) {
        break missingId;
      }

      id = R.id.rowMangaListMeta;
      TextView rowMangaListMeta = ViewBindings.findChildViewById(rootView, id);
      if (rowMangaListMeta == null) {
        break missingId;
      }

      id = R.id.sectionFavorites;
      View sectionFavorites = ViewBindings.findChildViewById(rootView, id);
      if (sectionFavorites == null) {
        break missingId;
      }
      // sectionFavorites and sectionSocial share the arrow-section binding type, while every
      // subsection label uses the small-label binding.
      MoleculeSectionWithArrowBinding binding_sectionFavorites = MoleculeSectionWithArrowBinding.bind(sectionFavorites);

      id = R.id.subsectionAnime;
      LinearLayout subsectionAnime = ViewBindings.findChildViewById(rootView, id);
      if (subsectionAnime == null) {
        break missingId;
      }

      id = R.id.labelAnime;
      View labelAnime = ViewBindings.findChildViewById(rootView, id);
      if (labelAnime == null) {
        break missingId;
      }
      MoleculeSectionLabelSmallBinding binding_labelAnime = MoleculeSectionLabelSmallBinding.bind(labelAnime);

      id = R.id.gridAnime;
      RecyclerView gridAnime = ViewBindings.findChildViewById(rootView, id);
      if (gridAnime == null) {
        break missingId;
      }

      id = R.id.subsectionManga;
      LinearLayout subsectionManga = ViewBindings.findChildViewById(rootView, id);
      if (subsectionManga == null) {
        break missingId;
      }

      id = R.id.labelManga;
      View labelManga = ViewBindings.findChildViewById(rootView, id);
      if (labelManga == null) {
        break missingId;
      }
      MoleculeSectionLabelSmallBinding binding_labelManga = MoleculeSectionLabelSmallBinding.bind(labelManga);

      id = R.id.gridManga;
      RecyclerView gridManga = ViewBindings.findChildViewById(rootView, id);
      if (gridManga == null) {
        break missingId;
      }

      id = R.id.subsectionCharacters;
      LinearLayout subsectionCharacters = ViewBindings.findChildViewById(rootView, id);
      if (subsectionCharacters == null) {
        break missingId;
      }

      id = R.id.labelCharacters;
      View labelCharacters = ViewBindings.findChildViewById(rootView, id);
      if (labelCharacters == null) {
        break missingId;
      }
      MoleculeSectionLabelSmallBinding binding_labelCharacters = MoleculeSectionLabelSmallBinding.bind(labelCharacters);

      id = R.id.gridCharacters;
      RecyclerView gridCharacters = ViewBindings.findChildViewById(rootView, id);
      if (gridCharacters == null) {
        break missingId;
      }

      id = R.id.subsectionStaff;
      LinearLayout subsectionStaff = ViewBindings.findChildViewById(rootView, id);
      if (subsectionStaff == null) {
        break missingId;
      }

      id = R.id.labelStaff;
      View labelStaff = ViewBindings.findChildViewById(rootView, id);
      if (labelStaff == null) {
        break missingId;
      }
      MoleculeSectionLabelSmallBinding binding_labelStaff = MoleculeSectionLabelSmallBinding.bind(labelStaff);

      id = R.id.gridStaff;
      RecyclerView gridStaff = ViewBindings.findChildViewById(rootView, id);
      if (gridStaff == null) {
        break missingId;
      }

      id = R.id.subsectionStudios;
      LinearLayout subsectionStudios = ViewBindings.findChildViewById(rootView, id);
      if (subsectionStudios == null) {
        break missingId;
      }

      id = R.id.labelStudios;
      View labelStudios = ViewBindings.findChildViewById(rootView, id);
      if (labelStudios == null) {
        break missingId;
      }
      MoleculeSectionLabelSmallBinding binding_labelStudios = MoleculeSectionLabelSmallBinding.bind(labelStudios);

      id = R.id.chipGroupStudios;
      // Unlike the other four subsections, the studios content is looked up as a ChipGroup rather
      // than a RecyclerView.
      ChipGroup chipGroupStudios = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStudios == null) {
        break missingId;
      }

      id = R.id.sectionSocial;
      View sectionSocial = ViewBindings.findChildViewById(rootView, id);
      if (sectionSocial == null) {
        break missingId;
      }
      MoleculeSectionWithArrowBinding binding_sectionSocial = MoleculeSectionWithArrowBinding.bind(sectionSocial);

      id = R.id.rowFollowing;
      LinearLayout rowFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rowFollowing == null) {
        break missingId;
      }

      id = R.id.rowFollowers;
      LinearLayout rowFollowers = ViewBindings.findChildViewById(rootView, id);
      if (rowFollowers == null) {
        break missingId;
      }

      id = R.id.rowForumThreads;
      LinearLayout rowForumThreads = ViewBindings.findChildViewById(rootView, id);
      if (rowForumThreads == null) {
        break missingId;
      }

      id = R.id.rowForumComments;
      LinearLayout rowForumComments = ViewBindings.findChildViewById(rootView, id);
      if (rowForumComments == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The root cast requires a SwipeRefreshLayout and
      // throws ClassCastException otherwise; this cast root is also what the constructor copies
      // into swipeRefresh.
      return new FragmentUserOverviewBinding((SwipeRefreshLayout) rootView, scrollView,
          binding_sectionLists, rowAnimeList, rowAnimeListMeta, rowMangaList, rowMangaListMeta,
          binding_sectionFavorites, subsectionAnime, binding_labelAnime, gridAnime,
          subsectionManga, binding_labelManga, gridManga, subsectionCharacters,
          binding_labelCharacters, gridCharacters, subsectionStaff, binding_labelStaff, gridStaff,
          subsectionStudios, binding_labelStudios, chipGroupStudios, binding_sectionSocial,
          rowFollowing, rowFollowers, rowForumThreads, rowForumComments);
    }
    // getResourceName turns the numeric id into a "package:type/name" string, giving messages such
    // as "Missing required view with ID: <package>:id/gridStaff". An id unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the readable name makes the failure point at the layout entry rather than at a
    // bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
