/*
 * Wraps the molecule_section resource, whose FrameLayout root contains a touchArea LinearLayout, a
 * label, a button description text and a MaterialButton. inflate builds the tree detached,
 * optionally adds it to a parent, and hands it to bind. bind checks the four children in order
 * before building the holder.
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

import com.google.android.material.button.MaterialButton;

import moe.galraria.aluminium.R;

/**
 * View binding for the molecule_section layout.
 */
public final class MoleculeSectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout touchArea;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textButtonDescription;

  @NonNull
  public final MaterialButton buttonAction;

  /**
   * Stores the views without checking them. textLabel and textButtonDescription are both
   * TextViews, so their argument positions are easy to swap without notice.
   */
  public MoleculeSectionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout touchArea,
      @NonNull TextView textLabel, @NonNull TextView textButtonDescription,
      @NonNull MaterialButton buttonAction) {
    this.rootView = rootView;
    this.touchArea = touchArea;
    this.textLabel = textLabel;
    this.textButtonDescription = textButtonDescription;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the result has
   * no parent and no parent-derived layout parameters.
   */
  @NonNull
  public static MoleculeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view by itself. The explicit addView keeps attachment under the
   * control of attachToParent, and passing true needs a non-null parent.
   */
  @NonNull
  public static MoleculeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.molecule_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is touchArea, textLabel, textButtonDescription, buttonAction. Only the first
   * absent view is reported: if textLabel is absent, id is left at R.id.textLabel and the later
   * IDs go unchecked.
   */
  @NonNull
  public static MoleculeSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.touchArea;
      LinearLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.textButtonDescription;
      TextView textButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (textButtonDescription == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      return new MoleculeSectionBinding((FrameLayout) rootView, touchArea, textLabel,
          textButtonDescription, buttonAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
