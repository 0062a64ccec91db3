/*
 * Wraps the inflated fragment_person_overview view tree in one object whose public final fields
 * point at every child view the layout declares with an id, so callers reach those views without
 * repeated lookups. Both inflate overloads lead to bind. bind finds each child under the root in a
 * fixed order, wraps some children in their own Molecule binding classes, and hands everything to
 * the constructor. The fields are set once and never change, so a binding stays tied to the one
 * view tree it was built from. If any id is not found, bind throws instead of returning a partly
 * filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_person_overview layout.
 */
public final class FragmentPersonOverviewBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the passed root to NestedScrollView only after all child lookups
   * succeed, so a root of another type fails with ClassCastException at that last step.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout rowTraits;

  /**
   * This and the other trait fields hold MoleculeSubjectTraitBinding objects built from the views
   * found by id, not those views themselves.
   */
  @NonNull
  public final MoleculeSubjectTraitBinding traitAge;

  @NonNull
  public final MoleculeSubjectTraitBinding traitGender;

  @NonNull
  public final MoleculeSubjectTraitBinding traitBloodType;

  @NonNull
  public final MoleculeSubjectTraitBinding traitBirthday;

  @NonNull
  public final MoleculeSubjectTraitBinding traitYearsActive;

  /**
   * Each row field of type MoleculeTableRowTextBinding is a nested binding created by
   * MoleculeTableRowTextBinding.bind from the child found under that id.
   */
  @NonNull
  public final MoleculeTableRowTextBinding rowNameEnglish;

  @NonNull
  public final MoleculeTableRowTextBinding rowNameNative;

  @NonNull
  public final LinearLayout rowAliases;

  @NonNull
  public final MaterialCardView cardAliases;

  @NonNull
  public final TextView textAliases;

  @NonNull
  public final TextView textAliasesSpoiler;

  @NonNull
  public final LinearLayout stackStaff;

  @NonNull
  public final MoleculeTableRowTextBinding rowLanguage;

  @NonNull
  public final MoleculeTableRowTextBinding rowBirth;

  @NonNull
  public final MoleculeTableRowTextBinding rowDeath;

  @NonNull
  public final MoleculeTableRowTextBinding rowHometown;

  @NonNull
  public final MoleculeTableRowTextBinding rowOccupation;

  @NonNull
  public final LinearLayout stackAdditional;

  /**
   * Held as a MoleculeDividerBinding built from the child view, not as a raw View.
   */
  @NonNull
  public final MoleculeDividerBinding divider;

  @NonNull
  public final TextView textDescription;

  /**
   * A plain View with no narrower type; bind only requires that a view with this id exists.
   */
  @NonNull
  public final View overlay;

  public FragmentPersonOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout rowTraits, @NonNull MoleculeSubjectTraitBinding traitAge,
      @NonNull MoleculeSubjectTraitBinding traitGender,
      @NonNull MoleculeSubjectTraitBinding traitBloodType,
      @NonNull MoleculeSubjectTraitBinding traitBirthday,
      @NonNull MoleculeSubjectTraitBinding traitYearsActive,
      @NonNull MoleculeTableRowTextBinding rowNameEnglish,
      @NonNull MoleculeTableRowTextBinding rowNameNative, @NonNull LinearLayout rowAliases,
      @NonNull MaterialCardView cardAliases, @NonNull TextView textAliases,
      @NonNull TextView textAliasesSpoiler, @NonNull LinearLayout stackStaff,
      @NonNull MoleculeTableRowTextBinding rowLanguage,
      @NonNull MoleculeTableRowTextBinding rowBirth, @NonNull MoleculeTableRowTextBinding rowDeath,
      @NonNull MoleculeTableRowTextBinding rowHometown,
      @NonNull MoleculeTableRowTextBinding rowOccupation, @NonNull LinearLayout stackAdditional,
      @NonNull MoleculeDividerBinding divider, @NonNull TextView textDescription,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.rowTraits = rowTraits;
    this.traitAge = traitAge;
    this.traitGender = traitGender;
    this.traitBloodType = traitBloodType;
    this.traitBirthday = traitBirthday;
    this.traitYearsActive = traitYearsActive;
    this.rowNameEnglish = rowNameEnglish;
    this.rowNameNative = rowNameNative;
    this.rowAliases = rowAliases;
    this.cardAliases = cardAliases;
    this.textAliases = textAliases;
    this.textAliasesSpoiler = textAliasesSpoiler;
    this.stackStaff = stackStaff;
    this.rowLanguage = rowLanguage;
    this.rowBirth = rowBirth;
    this.rowDeath = rowDeath;
    this.rowHometown = rowHometown;
    this.rowOccupation = rowOccupation;
    this.stackAdditional = stackAdditional;
    this.divider = divider;
    this.textDescription = textDescription;
    this.overlay = overlay;
  }

  /**
   * Returns the same root view bind received, typed as NestedScrollView; this is the view a caller
   * places in the hierarchy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against and
    // nothing is attached; the caller must add getRoot() to a ViewGroup itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so parent only supplies layout
    // params and the returned view is the layout's own root rather than parent. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_person_overview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Attached or not, every path goes through bind, so a missing child fails the same way for all
    // callers.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonOverviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and control breaks out of
    // this labelled block, id still holds the one that was not found. Lookups run in field order
    // and the first absence wins: if rowTraits and all trait views exist but rowNameEnglish does
    // not, id is R.id.rowNameEnglish at the break.
    missingId: {
      id = R.id.rowTraits;
      // findChildViewById returns null when no view under rootView carries the id. Its result is
      // cast to the declared type on assignment, so a view with the right id but a different class
      // throws ClassCastException instead of breaking out.
      LinearLayout rowTraits = ViewBindings.findChildViewById(rootView, id);
      if (rowTraits == null) {
        break missingId;
      }

      id = R.id.traitAge;
      View traitAge = ViewBindings.findChildViewById(rootView, id);
      if (traitAge == null) {
        break missingId;
      }
      // The child is looked up as a plain View and then handed to MoleculeSubjectTraitBinding.bind
      // to build the nested binding. The same two-step pattern repeats for every trait, table row
      // and the divider below.
      MoleculeSubjectTraitBinding binding_traitAge = MoleculeSubjectTraitBinding.bind(traitAge);

      id = R.id.traitGender;
      View traitGender = ViewBindings.findChildViewById(rootView, id);
      if (traitGender == null) {
        break missingId;
      }
      MoleculeSubjectTraitBinding binding_traitGender = MoleculeSubjectTraitBinding.bind(traitGender);

      id = R.id.traitBloodType;
      View traitBloodType = ViewBindings.findChildViewById(rootView, id);
      if (traitBloodType == null) {
        break missingId;
      }
      MoleculeSubjectTraitBinding binding_traitBloodType = MoleculeSubjectTraitBinding.bind(traitBloodType);

      id = R.id.traitBirthday;
      View traitBirthday = ViewBindings.findChildViewById(rootView, id);
      if (traitBirthday == null) {
        break missingId;
      }
      MoleculeSubjectTraitBinding binding_traitBirthday = MoleculeSubjectTraitBinding.bind(traitBirthday);

      id = R.id.traitYearsActive;
      View traitYearsActive = ViewBindings.findChildViewById(rootView, id);
      if (traitYearsActive == null) {
        break missingId;
      }
      MoleculeSubjectTraitBinding binding_traitYearsActive = MoleculeSubjectTraitBinding.bind(traitYearsActive);

      id = R.id.rowNameEnglish;
      View rowNameEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rowNameEnglish == null) {
        break missingId;
      }
      MoleculeTableRowTextBinding binding_rowNameEnglish = MoleculeTableRowTextBinding.bind(rowNameEnglish);

      id = R.id.rowNameNative;
      View rowNameNative = ViewBindings.findChildViewById(rootView, id);
      if (rowNameNative == null) {
        break missingId;
      }
      MoleculeTableRowTextBinding binding_rowNameNative = MoleculeTableRowTextBinding.bind(rowNameNative);

      id = R.id.rowAliases;
      LinearLayout rowAliases = ViewBindings.findChildViewById(rootView, id);
      if (rowAliases == null) {
        break missingId;
      }

      id = R.id.cardAliases;
      MaterialCardView cardAliases = ViewBindings.findChildViewById(rootView, id);
      if (cardAliases == null) {
        break missingId;
      }

      id = R.id.textAliases;
      TextView textAliases = ViewBindings.findChildViewById(rootView, id);
      if (textAliases == null) {
        break missingId;
      }

      id = R.id.textAliasesSpoiler;
      TextView textAliasesSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (textAliasesSpoiler == null) {
        break missingId;
      }

      id = R.id.stackStaff;
      LinearLayout stackStaff = ViewBindings.findChildViewById(rootView, id);
      if (stackStaff == null) {
        break missingId;
      }

      id = R.id.rowLanguage;
      View rowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rowLanguage == null) {
        break missingId;
      }
      MoleculeTableRowTextBinding binding_rowLanguage = MoleculeTableRowTextBinding.bind(rowLanguage);

      id = R.id.rowBirth;
      View rowBirth = ViewBindings.findChildViewById(rootView, id);
      if (rowBirth == null) {
        break missingId;
      }
      MoleculeTableRowTextBinding binding_rowBirth = MoleculeTableRowTextBinding.bind(rowBirth);

      id = R.id.rowDeath;
      View rowDeath = ViewBindings.findChildViewById(rootView, id);
      if (rowDeath == null) {
        break missingId;
      }
      MoleculeTableRowTextBinding binding_rowDeath = MoleculeTableRowTextBinding.bind(rowDeath);

      id = R.id.rowHometown;
      View rowHometown = ViewBindings.findChildViewById(rootView, id);
      if (rowHometown == null) {
        break missingId;
      }
      MoleculeTableRowTextBinding binding_rowHometown = MoleculeTableRowTextBinding.bind(rowHometown);

      id = R.id.rowOccupation;
      View rowOccupation = ViewBindings.findChildViewById(rootView, id);
      if (rowOccupation == null) {
        break missingId;
      }
      MoleculeTableRowTextBinding binding_rowOccupation = MoleculeTableRowTextBinding.bind(rowOccupation);

      id = R.id.stackAdditional;
      LinearLayout stackAdditional = ViewBindings.findChildViewById(rootView, id);
      if (stackAdditional == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Only the divider's nested binding is passed on; the raw divider View is not kept.
      MoleculeDividerBinding binding_divider = MoleculeDividerBinding.bind(divider);

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views, so every constructor argument is
      // set.
      return new FragmentPersonOverviewBinding((NestedScrollView) rootView, rowTraits,
          binding_traitAge, binding_traitGender, binding_traitBloodType, binding_traitBirthday,
          binding_traitYearsActive, binding_rowNameEnglish, binding_rowNameNative, rowAliases,
          cardAliases, textAliases, textAliasesSpoiler, stackStaff, binding_rowLanguage,
          binding_rowBirth, binding_rowDeath, binding_rowHometown, binding_rowOccupation,
          stackAdditional, binding_divider, textDescription, overlay);
    }
    // getResourceName gives the full package:type/entry name, so a missing rowAliases yields a
    // message ending in id/rowAliases that points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
