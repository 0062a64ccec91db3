/*
 * Binds fragment_introduction: four selling-point blocks plus login and privacy-policy buttons
 * under a LinearLayout root. bind finds each block's view by id and wraps it with
 * MoleculeSellingPointBinding.bind, so the blocks are exposed as nested bindings, while the two
 * buttons are plain fields. The lookups run in a fixed order, and the first id that is not found
 * is reported in the exception.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_introduction layout.
 */
public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * pointHome, pointList, pointEditor and pointForum share one nested binding type. Each exposes
   * the same inner field names for a different block.
   */
  @NonNull
  public final MoleculeSellingPointBinding pointHome;

  @NonNull
  public final MoleculeSellingPointBinding pointList;

  @NonNull
  public final MoleculeSellingPointBinding pointEditor;

  @NonNull
  public final MoleculeSellingPointBinding pointForum;

  /**
   * buttonLogin and buttonPrivacyPolicy are looked up after all four nested binds, so a missing
   * point block is reported before any missing button.
   */
  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonPrivacyPolicy;

  /**
   * Takes the nested bindings already built, not raw views. Only bind is shown creating them.
   */
  public FragmentIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull MoleculeSellingPointBinding pointHome,
      @NonNull MoleculeSellingPointBinding pointList,
      @NonNull MoleculeSellingPointBinding pointEditor,
      @NonNull MoleculeSellingPointBinding pointForum, @NonNull MaterialButton buttonLogin,
      @NonNull MaterialButton buttonPrivacyPolicy) {
    this.rootView = rootView;
    this.pointHome = pointHome;
    this.pointList = pointList;
    this.pointEditor = pointEditor;
    this.pointForum = pointForum;
    this.buttonLogin = buttonLogin;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    // Requires a non-null parent when true. The root is attached before its children are checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Example: if pointHome and pointList exist but pointEditor does not, the first two nested
    // binds run, id becomes R.id.pointEditor, and the message names it.
    missingId: {
      id = R.id.pointHome;
      // Looked up as a plain View because it is only the root passed to
      // MoleculeSellingPointBinding.bind on the next step.
      View pointHome = ViewBindings.findChildViewById(rootView, id);
      if (pointHome == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup and before the next id is searched, which
      // keeps checking strictly in field order.
      MoleculeSellingPointBinding binding_pointHome = MoleculeSellingPointBinding.bind(pointHome);

      id = R.id.pointList;
      View pointList = ViewBindings.findChildViewById(rootView, id);
      if (pointList == null) {
        break missingId;
      }
      MoleculeSellingPointBinding binding_pointList = MoleculeSellingPointBinding.bind(pointList);

      id = R.id.pointEditor;
      View pointEditor = ViewBindings.findChildViewById(rootView, id);
      if (pointEditor == null) {
        break missingId;
      }
      MoleculeSellingPointBinding binding_pointEditor = MoleculeSellingPointBinding.bind(pointEditor);

      id = R.id.pointForum;
      View pointForum = ViewBindings.findChildViewById(rootView, id);
      if (pointForum == null) {
        break missingId;
      }
      MoleculeSellingPointBinding binding_pointForum = MoleculeSellingPointBinding.bind(pointForum);

      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonPrivacyPolicy;
      MaterialButton buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentIntroductionBinding((LinearLayout) rootView, binding_pointHome,
          binding_pointList, binding_pointEditor, binding_pointForum, buttonLogin,
          buttonPrivacyPolicy);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
