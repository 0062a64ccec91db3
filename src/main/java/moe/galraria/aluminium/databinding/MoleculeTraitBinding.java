/*
 * Wraps the molecule_trait resource, exposing its LinearLayout root with two TextViews, textValue
 * and textLabel, both confirmed by bind before the holder is built.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/**
 * View binding for the molecule_trait layout.
 */
public final class MoleculeTraitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textLabel;

  /**
   * Parameter order is value then label, matching bind. Both are TextViews, so a swapped call
   * compiles and crosses the fields.
   */
  public MoleculeTraitBinding(@NonNull LinearLayout rootView, @NonNull TextView textValue,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.textValue = textValue;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeTraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout parameters yet left detached unless
   * attachToParent is true. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static MoleculeTraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.molecule_trait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * textValue is checked before textLabel, so a tree lacking both reports "id/textValue" and never
   * searches for the label. getResourceName supplies the readable package:type/entry form of the
   * ID for the message.
   */
  @NonNull
  public static MoleculeTraitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new MoleculeTraitBinding((LinearLayout) rootView, textValue, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
