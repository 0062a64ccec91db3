/*
 * Inflates the activity_media_color_test layout, or binds an existing view tree, and keeps typed
 * references to its root CoordinatorLayout and eighteen children. Four of those children are not
 * stored as views: the views found under sectionScore, sectionQuantize, sectionWebsite and
 * coverColorLayout are each passed to the bind method of MoleculeSectionTitleBinding or
 * MoleculeSubjectTraitBinding, and the nested binding objects that come back are stored instead.
 * Both inflate overloads funnel into bind, which checks every id in a fixed order and builds the
 * instance only when none is missing. Callers can therefore read every field without null checks.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the activity_media_color_test layout.
 */
public final class ActivityMediaColorTestBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns this same instance.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final MaterialButton buttonEditEntry;

  /**
   * Nested binding made from the view with id sectionScore; that layout's own views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final MoleculeSectionTitleBinding sectionScore;

  @NonNull
  public final GridLayout gridScore;

  /**
   * Built by the same MoleculeSectionTitleBinding.bind call that is used for sectionScore and
   * sectionWebsite, so the three fields are separate instances of one type, each wrapping a
   * different view.
   */
  @NonNull
  public final MoleculeSectionTitleBinding sectionQuantize;

  @NonNull
  public final LinearLayout linearQuantize;

  @NonNull
  public final MoleculeSectionTitleBinding sectionWebsite;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView smallText;

  @NonNull
  public final LinearLayout swatchContainer;

  @NonNull
  public final LinearLayout colorRows;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView metricsText;

  /**
   * Nested MoleculeSubjectTraitBinding made from the view with id coverColorLayout; it is separate
   * from the coverColorCard and coverColorButton views stored below.
   */
  @NonNull
  public final MoleculeSubjectTraitBinding coverColorLayout;

  @NonNull
  public final MaterialCardView coverColorCard;

  @NonNull
  public final MaterialButton coverColorButton;

  /**
   * Takes views and nested bindings that are already resolved, in the order that bind looks them
   * up. bind is the only caller in this class, but the constructor is public, so a direct caller
   * must supply non-null arguments itself.
   */
  public ActivityMediaColorTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShapeableImageView imageCover, @NonNull MaterialButton buttonEditEntry,
      @NonNull MoleculeSectionTitleBinding sectionScore, @NonNull GridLayout gridScore,
      @NonNull MoleculeSectionTitleBinding sectionQuantize, @NonNull LinearLayout linearQuantize,
      @NonNull MoleculeSectionTitleBinding sectionWebsite, @NonNull ShapeableImageView image,
      @NonNull TextView text, @NonNull TextView smallText, @NonNull LinearLayout swatchContainer,
      @NonNull LinearLayout colorRows, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView titleText, @NonNull TextView metricsText,
      @NonNull MoleculeSubjectTraitBinding coverColorLayout,
      @NonNull MaterialCardView coverColorCard, @NonNull MaterialButton coverColorButton) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.buttonEditEntry = buttonEditEntry;
    this.sectionScore = sectionScore;
    this.gridScore = gridScore;
    this.sectionQuantize = sectionQuantize;
    this.linearQuantize = linearQuantize;
    this.sectionWebsite = sectionWebsite;
    this.image = image;
    this.text = text;
    this.smallText = smallText;
    this.swatchContainer = swatchContainer;
    this.colorRows = colorRows;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.metricsText = metricsText;
    this.coverColorLayout = coverColorLayout;
    this.coverColorCard = coverColorCard;
    this.coverColorButton = coverColorButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaColorTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaColorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: a non-null parent only supplies layout params, and attaching
    // waits for the addView call below.
    View root = inflater.inflate(R.layout.activity_media_color_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaColorTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.imageCover;
      // The compiler inserts a cast for the assignment, so a view under imageCover that is not a
      // ShapeableImageView throws ClassCastException instead of taking the missing-view path.
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.buttonEditEntry;
      MaterialButton buttonEditEntry = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditEntry == null) {
        break missingId;
      }

      id = R.id.sectionScore;
      // Typed as plain View because the view is only handed to MoleculeSectionTitleBinding.bind,
      // and its result is what gets stored.
      View sectionScore = ViewBindings.findChildViewById(rootView, id);
      if (sectionScore == null) {
        break missingId;
      }
      // If this nested bind throws, the remaining lookups in this method never run and the
      // missing-view message below is never built.
      MoleculeSectionTitleBinding binding_sectionScore = MoleculeSectionTitleBinding.bind(sectionScore);

      id = R.id.gridScore;
      GridLayout gridScore = ViewBindings.findChildViewById(rootView, id);
      if (gridScore == null) {
        break missingId;
      }

      id = R.id.sectionQuantize;
      View sectionQuantize = ViewBindings.findChildViewById(rootView, id);
      if (sectionQuantize == null) {
        break missingId;
      }
      MoleculeSectionTitleBinding binding_sectionQuantize = MoleculeSectionTitleBinding.bind(sectionQuantize);

      id = R.id.linearQuantize;
      LinearLayout linearQuantize = ViewBindings.findChildViewById(rootView, id);
      if (linearQuantize == null) {
        break missingId;
      }

      id = R.id.sectionWebsite;
      View sectionWebsite = ViewBindings.findChildViewById(rootView, id);
      if (sectionWebsite == null) {
        break missingId;
      }
      MoleculeSectionTitleBinding binding_sectionWebsite = MoleculeSectionTitleBinding.bind(sectionWebsite);

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.smallText;
      TextView smallText = ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      id = R.id.swatchContainer;
      LinearLayout swatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (swatchContainer == null) {
        break missingId;
      }

      id = R.id.colorRows;
      LinearLayout colorRows = ViewBindings.findChildViewById(rootView, id);
      if (colorRows == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.metricsText;
      TextView metricsText = ViewBindings.findChildViewById(rootView, id);
      if (metricsText == null) {
        break missingId;
      }

      id = R.id.coverColorLayout;
      // Same pattern as the section titles: the raw view found under coverColorLayout is handed to
      // MoleculeSubjectTraitBinding.bind, and only the returned binding is kept.
      View coverColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverColorLayout == null) {
        break missingId;
      }
      MoleculeSubjectTraitBinding binding_coverColorLayout = MoleculeSubjectTraitBinding.bind(coverColorLayout);

      id = R.id.coverColorCard;
      MaterialCardView coverColorCard = ViewBindings.findChildViewById(rootView, id);
      if (coverColorCard == null) {
        break missingId;
      }

      id = R.id.coverColorButton;
      MaterialButton coverColorButton = ViewBindings.findChildViewById(rootView, id);
      if (coverColorButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; in the four slots for sections
      // and cover colour the nested bindings go in, not the raw views.
      return new ActivityMediaColorTestBinding((CoordinatorLayout) rootView, imageCover,
          buttonEditEntry, binding_sectionScore, gridScore, binding_sectionQuantize,
          linearQuantize, binding_sectionWebsite, image, text, smallText, swatchContainer,
          colorRows, collapsingToolbar, titleText, metricsText, binding_coverColorLayout,
          coverColorCard, coverColorButton);
    }
    // If every view up to colorRows is found but collapsingToolbar is missing, id equals
    // R.id.collapsingToolbar and the message ends with that id's full resource name; titleText and
    // the ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
