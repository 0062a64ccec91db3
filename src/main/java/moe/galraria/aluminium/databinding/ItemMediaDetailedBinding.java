/*
 * Binds the item_media_detailed layout to typed fields. The layout has a LinearLayout root holding
 * a cover image, a rank box and label, title and studio text, a row of six category sub-layouts, a
 * row of three trait sub-layouts and a synopsis. bind looks up seventeen ids in a fixed order. For
 * the genre and trait ids it passes the found view to ItemForumThreadCardCategoryBinding.bind or
 * LayoutMediaDetailTraitBinding.bind, so those fields hold nested binding objects instead of raw
 * views. The object is constructed only after every lookup succeeds. The first failure stops the
 * sequence and throws with that id's resource name.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_media_detailed layout.
 */
public final class ItemMediaDetailedBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot. Every lookup in bind searches beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * boxRank and textRank are looked up by separate ids. Both are required, and each field refers
   * to its own view.
   */
  @NonNull
  public final FrameLayout boxRank;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final TextView studioName;

  /**
   * genre1 to genre6 are found by their own ids, not by child position in this row. Reordering the
   * row's children in the layout therefore leaves each field pointing at the same sub-layout.
   */
  @NonNull
  public final LinearLayout rowGenres;

  /**
   * Each genre field wraps the view found under the matching genre id. All six are required, even
   * if a caller shows fewer.
   */
  @NonNull
  public final ItemForumThreadCardCategoryBinding genre1;

  @NonNull
  public final ItemForumThreadCardCategoryBinding genre2;

  @NonNull
  public final ItemForumThreadCardCategoryBinding genre3;

  @NonNull
  public final ItemForumThreadCardCategoryBinding genre4;

  @NonNull
  public final ItemForumThreadCardCategoryBinding genre5;

  @NonNull
  public final ItemForumThreadCardCategoryBinding genre6;

  /**
   * Like rowGenres, this row is bound separately from the trait fields, which are found by their
   * own ids rather than by index.
   */
  @NonNull
  public final LinearLayout rowTraits;

  /**
   * Each trait field is a LayoutMediaDetailTraitBinding built from the view under the matching
   * trait id. All three are required.
   */
  @NonNull
  public final LayoutMediaDetailTraitBinding trait1;

  @NonNull
  public final LayoutMediaDetailTraitBinding trait2;

  @NonNull
  public final LayoutMediaDetailTraitBinding trait3;

  @NonNull
  public final TextView textSynopsis;

  /**
   * Accepts views and nested bindings that are already resolved and performs no checks. The order
   * of the arguments matches the order of lookups in bind.
   */
  public ItemMediaDetailedBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull FrameLayout boxRank,
      @NonNull TextView textRank, @NonNull TextView mediaTitle, @NonNull TextView studioName,
      @NonNull LinearLayout rowGenres, @NonNull ItemForumThreadCardCategoryBinding genre1,
      @NonNull ItemForumThreadCardCategoryBinding genre2,
      @NonNull ItemForumThreadCardCategoryBinding genre3,
      @NonNull ItemForumThreadCardCategoryBinding genre4,
      @NonNull ItemForumThreadCardCategoryBinding genre5,
      @NonNull ItemForumThreadCardCategoryBinding genre6, @NonNull LinearLayout rowTraits,
      @NonNull LayoutMediaDetailTraitBinding trait1, @NonNull LayoutMediaDetailTraitBinding trait2,
      @NonNull LayoutMediaDetailTraitBinding trait3, @NonNull TextView textSynopsis) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.boxRank = boxRank;
    this.textRank = textRank;
    this.mediaTitle = mediaTitle;
    this.studioName = studioName;
    this.rowGenres = rowGenres;
    this.genre1 = genre1;
    this.genre2 = genre2;
    this.genre3 = genre3;
    this.genre4 = genre4;
    this.genre5 = genre5;
    this.genre6 = genre6;
    this.rowTraits = rowTraits;
    this.trait1 = trait1;
    this.trait2 = trait2;
    this.trait3 = trait3;
    this.textSynopsis = textSynopsis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's own root, which bind
    // needs. Attaching is a separate addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_media_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaDetailedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run top to bottom. When several ids are missing, the error names the earliest one
      // in this sequence, starting with coverImage.
      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.boxRank;
      FrameLayout boxRank = ViewBindings.findChildViewById(rootView, id);
      if (boxRank == null) {
        break missingId;
      }

      id = R.id.textRank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.studioName;
      TextView studioName = ViewBindings.findChildViewById(rootView, id);
      if (studioName == null) {
        break missingId;
      }

      id = R.id.rowGenres;
      LinearLayout rowGenres = ViewBindings.findChildViewById(rootView, id);
      if (rowGenres == null) {
        break missingId;
      }

      // The genre views are fetched as plain View because only their sub-binding needs a concrete
      // type. The null check comes before wrapping, so the nested bind never receives null.
      id = R.id.genre1;
      View genre1 = ViewBindings.findChildViewById(rootView, id);
      if (genre1 == null) {
        break missingId;
      }
      // The constructor receives this wrapped binding, not the raw view. The same wrap-after-check
      // pattern repeats for genre2 through genre6.
      ItemForumThreadCardCategoryBinding binding_genre1 = ItemForumThreadCardCategoryBinding.bind(genre1);

      id = R.id.genre2;
      View genre2 = ViewBindings.findChildViewById(rootView, id);
      if (genre2 == null) {
        break missingId;
      }
      ItemForumThreadCardCategoryBinding binding_genre2 = ItemForumThreadCardCategoryBinding.bind(genre2);

      id = R.id.genre3;
      View genre3 = ViewBindings.findChildViewById(rootView, id);
      if (genre3 == null) {
        break missingId;
      }
      ItemForumThreadCardCategoryBinding binding_genre3 = ItemForumThreadCardCategoryBinding.bind(genre3);

      id = R.id.genre4;
      View genre4 = ViewBindings.findChildViewById(rootView, id);
      if (genre4 == null) {
        break missingId;
      }
      ItemForumThreadCardCategoryBinding binding_genre4 = ItemForumThreadCardCategoryBinding.bind(genre4);

      id = R.id.genre5;
      View genre5 = ViewBindings.findChildViewById(rootView, id);
      if (genre5 == null) {
        break missingId;
      }
      ItemForumThreadCardCategoryBinding binding_genre5 = ItemForumThreadCardCategoryBinding.bind(genre5);

      id = R.id.genre6;
      View genre6 = ViewBindings.findChildViewById(rootView, id);
      if (genre6 == null) {
        break missingId;
      }
      ItemForumThreadCardCategoryBinding binding_genre6 = ItemForumThreadCardCategoryBinding.bind(genre6);

      id = R.id.rowTraits;
      LinearLayout rowTraits = ViewBindings.findChildViewById(rootView, id);
      if (rowTraits == null) {
        break missingId;
      }

      // Trait views follow the same pattern as the genres: find the view as View, check it for
      // null, then wrap it in LayoutMediaDetailTraitBinding.
      id = R.id.trait1;
      View trait1 = ViewBindings.findChildViewById(rootView, id);
      if (trait1 == null) {
        break missingId;
      }
      LayoutMediaDetailTraitBinding binding_trait1 = LayoutMediaDetailTraitBinding.bind(trait1);

      id = R.id.trait2;
      View trait2 = ViewBindings.findChildViewById(rootView, id);
      if (trait2 == null) {
        break missingId;
      }
      LayoutMediaDetailTraitBinding binding_trait2 = LayoutMediaDetailTraitBinding.bind(trait2);

      id = R.id.trait3;
      View trait3 = ViewBindings.findChildViewById(rootView, id);
      if (trait3 == null) {
        break missingId;
      }
      LayoutMediaDetailTraitBinding binding_trait3 = LayoutMediaDetailTraitBinding.bind(trait3);

      id = R.id.textSynopsis;
      TextView textSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (textSynopsis == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new ItemMediaDetailedBinding((LinearLayout) rootView, coverImage, boxRank, textRank,
          mediaTitle, studioName, rowGenres, binding_genre1, binding_genre2, binding_genre3,
          binding_genre4, binding_genre5, binding_genre6, rowTraits, binding_trait1,
          binding_trait2, binding_trait3, textSynopsis);
    }
    // Example: if the layout contains genre1 to genre5 but not genre6, the lookups pass through
    // genre5 and id is left at R.id.genre6. The message then names id/genre6, and no trait lookups
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
