/*
 * Binds fragment_media_overview, whose NestedScrollView root holds a description text, genre
 * chips, an action button, trait and section blocks, and several RecyclerViews. bind checks thirty
 * ids in a fixed order. Thirteen of them are included blocks: each view found is wrapped at once
 * by its own nested binding's bind, and the other seventeen are kept as plain views. The first id
 * not found stops the search, and the exception names it. Every field is set once by the
 * constructor, whose thirty-one arguments must follow the field order exactly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_media_overview layout.
 */
public final class FragmentMediaOverviewBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final ChipGroup chipGroupGenres;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * traitNextAiring, traitPopularity, traitFavourites and traitAverageScore all use
   * MoleculeSubjectTraitBinding, so each exposes the same inner fields for a different included
   * view.
   */
  @NonNull
  public final MoleculeSubjectTraitBinding traitNextAiring;

  @NonNull
  public final MoleculeSubjectTraitBinding traitPopularity;

  @NonNull
  public final MoleculeSubjectTraitBinding traitFavourites;

  /**
   * headerStaff and headerRelations share MoleculeSectionHeaderBinding. Each wraps the view found
   * under its own id.
   */
  @NonNull
  public final MoleculeSectionHeaderBinding headerStaff;

  /**
   * recyclerCharacters and recyclerViewCharacters are separate ids, and bind requires both.
   * Removing either from the layout means removing its field and its lookup here as well.
   */
  @NonNull
  public final RecyclerView recyclerCharacters;

  /**
   * Distinct from recyclerViewStaff. Both ids must exist for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerStaff;

  /**
   * sectionRelations and sectionThreads are plain LinearLayouts, unlike the section fields typed
   * MoleculeSectionBinding. Code that needs their children must find those children itself.
   */
  @NonNull
  public final LinearLayout sectionRelations;

  /**
   * Separate from recyclerViewRelations, and both are required.
   */
  @NonNull
  public final RecyclerView recyclerRelations;

  @NonNull
  public final LinearLayout sectionThreads;

  @NonNull
  public final RecyclerView recyclerThreads;

  /**
   * A plain LinearLayout found under its own id, independent of the nested sectionLinks binding.
   * Both must be present.
   */
  @NonNull
  public final LinearLayout layoutLinks;

  @NonNull
  public final MoleculeSubjectTraitBinding traitAverageScore;

  /**
   * traitAiring uses MoleculeTraitBinding, not MoleculeSubjectTraitBinding like the other trait
   * fields, so its inner fields need not match theirs.
   */
  @NonNull
  public final MoleculeTraitBinding traitAiring;

  /**
   * sectionDetails, sectionTags, sectionCharacters, sectionStaff, sectionForum and sectionLinks
   * share MoleculeSectionBinding. Each is the nested binding for the view found under that id.
   */
  @NonNull
  public final MoleculeSectionBinding sectionDetails;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final MoleculeSectionBinding sectionTags;

  /**
   * stackTags and listTags are looked up from rootView separately from sectionTags, so they are
   * reached directly rather than through the nested binding.
   */
  @NonNull
  public final LinearLayout stackTags;

  @NonNull
  public final RecyclerView listTags;

  @NonNull
  public final MoleculeSectionBinding sectionCharacters;

  @NonNull
  public final RecyclerView recyclerViewCharacters;

  @NonNull
  public final MoleculeSectionBinding sectionStaff;

  @NonNull
  public final RecyclerView recyclerViewStaff;

  @NonNull
  public final MoleculeSectionHeaderBinding headerRelations;

  @NonNull
  public final RecyclerView recyclerViewRelations;

  @NonNull
  public final MoleculeSectionBinding sectionForum;

  @NonNull
  public final RecyclerView recyclerViewForum;

  @NonNull
  public final MoleculeSectionBinding sectionLinks;

  /**
   * The arguments are positional, and many share a type. Swapping two RecyclerView or
   * MoleculeSectionBinding arguments would still compile but would store the wrong views in the
   * fields.
   */
  public FragmentMediaOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView textDescription, @NonNull ChipGroup chipGroupGenres,
      @NonNull MaterialButton actionButton, @NonNull MoleculeSubjectTraitBinding traitNextAiring,
      @NonNull MoleculeSubjectTraitBinding traitPopularity,
      @NonNull MoleculeSubjectTraitBinding traitFavourites,
      @NonNull MoleculeSectionHeaderBinding headerStaff, @NonNull RecyclerView recyclerCharacters,
      @NonNull RecyclerView recyclerStaff, @NonNull LinearLayout sectionRelations,
      @NonNull RecyclerView recyclerRelations, @NonNull LinearLayout sectionThreads,
      @NonNull RecyclerView recyclerThreads, @NonNull LinearLayout layoutLinks,
      @NonNull MoleculeSubjectTraitBinding traitAverageScore,
      @NonNull MoleculeTraitBinding traitAiring, @NonNull MoleculeSectionBinding sectionDetails,
      @NonNull LinearLayout layoutInfo, @NonNull MoleculeSectionBinding sectionTags,
      @NonNull LinearLayout stackTags, @NonNull RecyclerView listTags,
      @NonNull MoleculeSectionBinding sectionCharacters,
      @NonNull RecyclerView recyclerViewCharacters, @NonNull MoleculeSectionBinding sectionStaff,
      @NonNull RecyclerView recyclerViewStaff,
      @NonNull MoleculeSectionHeaderBinding headerRelations,
      @NonNull RecyclerView recyclerViewRelations, @NonNull MoleculeSectionBinding sectionForum,
      @NonNull RecyclerView recyclerViewForum, @NonNull MoleculeSectionBinding sectionLinks) {
    this.rootView = rootView;
    this.textDescription = textDescription;
    this.chipGroupGenres = chipGroupGenres;
    this.actionButton = actionButton;
    this.traitNextAiring = traitNextAiring;
    this.traitPopularity = traitPopularity;
    this.traitFavourites = traitFavourites;
    this.headerStaff = headerStaff;
    this.recyclerCharacters = recyclerCharacters;
    this.recyclerStaff = recyclerStaff;
    this.sectionRelations = sectionRelations;
    this.recyclerRelations = recyclerRelations;
    this.sectionThreads = sectionThreads;
    this.recyclerThreads = recyclerThreads;
    this.layoutLinks = layoutLinks;
    this.traitAverageScore = traitAverageScore;
    this.traitAiring = traitAiring;
    this.sectionDetails = sectionDetails;
    this.layoutInfo = layoutInfo;
    this.sectionTags = sectionTags;
    this.stackTags = stackTags;
    this.listTags = listTags;
    this.sectionCharacters = sectionCharacters;
    this.recyclerViewCharacters = recyclerViewCharacters;
    this.sectionStaff = sectionStaff;
    this.recyclerViewStaff = recyclerViewStaff;
    this.headerRelations = headerRelations;
    this.recyclerViewRelations = recyclerViewRelations;
    this.sectionForum = sectionForum;
    this.recyclerViewForum = recyclerViewForum;
    this.sectionLinks = sectionLinks;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media_overview, parent, false);
    // Needs a non-null parent when true. The root is added before bind runs, so it remains added
    // if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to NestedScrollView only after all thirty lookups succeed. Another root type
   * throws ClassCastException at that point.
   */
  @NonNull
  public static FragmentMediaOverviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Example: if sectionLinks is the only absent view, the twenty-nine earlier lookups and twelve
    // nested binds all run first. id is then R.id.sectionLinks, and the message names it.
    missingId: {
      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.chipGroupGenres;
      ChipGroup chipGroupGenres = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupGenres == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.traitNextAiring;
      // Nested blocks are looked up as plain View, because the view is only handed on as the root
      // of the nested binding in the next step.
      View traitNextAiring = ViewBindings.findChildViewById(rootView, id);
      if (traitNextAiring == null) {
        break missingId;
      }
      // Runs immediately after its lookup and before traitPopularity is searched, so the nested
      // binding's own checks sit at this point in the order.
      MoleculeSubjectTraitBinding binding_traitNextAiring = MoleculeSubjectTraitBinding.bind(traitNextAiring);

      id = R.id.traitPopularity;
      View traitPopularity = ViewBindings.findChildViewById(rootView, id);
      if (traitPopularity == null) {
        break missingId;
      }
      MoleculeSubjectTraitBinding binding_traitPopularity = MoleculeSubjectTraitBinding.bind(traitPopularity);

      id = R.id.traitFavourites;
      View traitFavourites = ViewBindings.findChildViewById(rootView, id);
      if (traitFavourites == null) {
        break missingId;
      }
      MoleculeSubjectTraitBinding binding_traitFavourites = MoleculeSubjectTraitBinding.bind(traitFavourites);

      id = R.id.headerStaff;
      View headerStaff = ViewBindings.findChildViewById(rootView, id);
      if (headerStaff == null) {
        break missingId;
      }
      MoleculeSectionHeaderBinding binding_headerStaff = MoleculeSectionHeaderBinding.bind(headerStaff);

      id = R.id.recyclerCharacters;
      RecyclerView recyclerCharacters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCharacters == null) {
        break missingId;
      }

      id = R.id.recyclerStaff;
      RecyclerView recyclerStaff = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStaff == null) {
        break missingId;
      }

      id = R.id.sectionRelations;
      LinearLayout sectionRelations = ViewBindings.findChildViewById(rootView, id);
      if (sectionRelations == null) {
        break missingId;
      }

      id = R.id.recyclerRelations;
      RecyclerView recyclerRelations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRelations == null) {
        break missingId;
      }

      id = R.id.sectionThreads;
      LinearLayout sectionThreads = ViewBindings.findChildViewById(rootView, id);
      if (sectionThreads == null) {
        break missingId;
      }

      id = R.id.recyclerThreads;
      RecyclerView recyclerThreads = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThreads == null) {
        break missingId;
      }

      id = R.id.layoutLinks;
      LinearLayout layoutLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinks == null) {
        break missingId;
      }

      id = R.id.traitAverageScore;
      View traitAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (traitAverageScore == null) {
        break missingId;
      }
      MoleculeSubjectTraitBinding binding_traitAverageScore = MoleculeSubjectTraitBinding.bind(traitAverageScore);

      id = R.id.traitAiring;
      View traitAiring = ViewBindings.findChildViewById(rootView, id);
      if (traitAiring == null) {
        break missingId;
      }
      // The only lookup wrapped by MoleculeTraitBinding.bind. Every other trait goes through
      // MoleculeSubjectTraitBinding.bind.
      MoleculeTraitBinding binding_traitAiring = MoleculeTraitBinding.bind(traitAiring);

      id = R.id.sectionDetails;
      View sectionDetails = ViewBindings.findChildViewById(rootView, id);
      if (sectionDetails == null) {
        break missingId;
      }
      MoleculeSectionBinding binding_sectionDetails = MoleculeSectionBinding.bind(sectionDetails);

      // layoutInfo is searched from rootView, not through the sectionDetails binding built just
      // before it.
      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.sectionTags;
      View sectionTags = ViewBindings.findChildViewById(rootView, id);
      if (sectionTags == null) {
        break missingId;
      }
      MoleculeSectionBinding binding_sectionTags = MoleculeSectionBinding.bind(sectionTags);

      id = R.id.stackTags;
      LinearLayout stackTags = ViewBindings.findChildViewById(rootView, id);
      if (stackTags == null) {
        break missingId;
      }

      id = R.id.listTags;
      RecyclerView listTags = ViewBindings.findChildViewById(rootView, id);
      if (listTags == null) {
        break missingId;
      }

      id = R.id.sectionCharacters;
      View sectionCharacters = ViewBindings.findChildViewById(rootView, id);
      if (sectionCharacters == null) {
        break missingId;
      }
      MoleculeSectionBinding binding_sectionCharacters = MoleculeSectionBinding.bind(sectionCharacters);

      id = R.id.recyclerViewCharacters;
      RecyclerView recyclerViewCharacters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCharacters == null) {
        break missingId;
      }

      id = R.id.sectionStaff;
      View sectionStaff = ViewBindings.findChildViewById(rootView, id);
      if (sectionStaff == null) {
        break missingId;
      }
      MoleculeSectionBinding binding_sectionStaff = MoleculeSectionBinding.bind(sectionStaff);

      id = R.id.recyclerViewStaff;
      RecyclerView recyclerViewStaff = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStaff == null) {
        break missingId;
      }

      id = R.id.headerRelations;
      View headerRelations = ViewBindings.findChildViewById(rootView, id);
      if (headerRelations == null) {
        break missingId;
      }
      MoleculeSectionHeaderBinding binding_headerRelations = MoleculeSectionHeaderBinding.bind(headerRelations);

      id = R.id.recyclerViewRelations;
      RecyclerView recyclerViewRelations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRelations == null) {
        break missingId;
      }

      id = R.id.sectionForum;
      View sectionForum = ViewBindings.findChildViewById(rootView, id);
      if (sectionForum == null) {
        break missingId;
      }
      MoleculeSectionBinding binding_sectionForum = MoleculeSectionBinding.bind(sectionForum);

      id = R.id.recyclerViewForum;
      RecyclerView recyclerViewForum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForum == null) {
        break missingId;
      }

      id = R.id.sectionLinks;
      View sectionLinks = ViewBindings.findChildViewById(rootView, id);
      if (sectionLinks == null) {
        break missingId;
      }
      MoleculeSectionBinding binding_sectionLinks = MoleculeSectionBinding.bind(sectionLinks);

      // Arguments follow the constructor's parameter order exactly. Nested blocks pass their
      // binding_ objects, and the others pass the views found.
      return new FragmentMediaOverviewBinding((NestedScrollView) rootView, textDescription,
          chipGroupGenres, actionButton, binding_traitNextAiring, binding_traitPopularity,
          binding_traitFavourites, binding_headerStaff, recyclerCharacters, recyclerStaff,
          sectionRelations, recyclerRelations, sectionThreads, recyclerThreads, layoutLinks,
          binding_traitAverageScore, binding_traitAiring, binding_sectionDetails, layoutInfo,
          binding_sectionTags, stackTags, listTags, binding_sectionCharacters,
          recyclerViewCharacters, binding_sectionStaff, recyclerViewStaff, binding_headerRelations,
          recyclerViewRelations, binding_sectionForum, recyclerViewForum, binding_sectionLinks);
    }
    // Each step assigns id before its lookup, so id names the first missing view. getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
