/*
 * Binds the dialog_add_progress layout: a LinearLayout root with a divider, cancel and add
 * buttons, and two included blocks (progress and progressVolumes), each wrapped as a
 * DialogAddProgressMoleculeBinding. inflate builds the tree and delegates to bind. bind looks the
 * children up in order and throws a NullPointerException naming the first id it cannot find.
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
import com.google.android.material.divider.MaterialDivider;

import moe.galraria.aluminium.R;

/**
 * View binding for the dialog_add_progress layout.
 */
public final class DialogAddProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same binding type is used twice, so progress and progressVolumes each wrap a separate
   * included view and their children are distinct objects.
   */
  @NonNull
  public final DialogAddProgressMoleculeBinding progress;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final DialogAddProgressMoleculeBinding progressVolumes;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonAdd;

  public DialogAddProgressBinding(@NonNull LinearLayout rootView,
      @NonNull DialogAddProgressMoleculeBinding progress, @NonNull MaterialDivider divider,
      @NonNull DialogAddProgressMoleculeBinding progressVolumes,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonAdd) {
    this.rootView = rootView;
    this.progress = progress;
    this.divider = divider;
    this.progressVolumes = progressVolumes;
    this.buttonCancel = buttonCancel;
    this.buttonAdd = buttonAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind, while a non-null
    // parent still supplies layout params. With attachToParent true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_add_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the nested bind always gets an existing view; this
      // happens before divider is looked up.
      DialogAddProgressMoleculeBinding binding_progress = DialogAddProgressMoleculeBinding.bind(progress);

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressVolumes;
      View progressVolumes = ViewBindings.findChildViewById(rootView, id);
      if (progressVolumes == null) {
        break missingId;
      }
      DialogAddProgressMoleculeBinding binding_progressVolumes = DialogAddProgressMoleculeBinding.bind(progressVolumes);

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, the top-level view of
      // dialog_add_progress.
      return new DialogAddProgressBinding((LinearLayout) rootView, binding_progress, divider,
          binding_progressVolumes, buttonCancel, buttonAdd);
    }
    // id still holds the last id assigned. For example, if only buttonAdd is absent, id is
    // R.id.buttonAdd and the message names that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
