/*
 * Wraps an already-inflated LinearLayout holding a minus button, a plus button, a count field and
 * two labels, so callers reach those views through final fields instead of repeated id lookups.
 * The static bind method is the entry point. It resolves every child under the given root and then
 * passes them to the constructor. A missing child aborts with a NullPointerException naming the
 * absent id.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import moe.galraria.aluminium.R;

/** A view binding class for the dialog_add_progress_molecule.xml file. */
public final class DialogAddProgressMoleculeBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view handed to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonMinus;

  @NonNull
  public final MaterialButton buttonPlus;

  @NonNull
  public final EditText fieldCount;

  @NonNull
  public final TextView textCountLabel;

  @NonNull
  public final TextView textFromTo;

  /**
   * Stores the views as given; bind is the normal caller, and it has already checked each one for
   * null.
   */
  public DialogAddProgressMoleculeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonMinus, @NonNull MaterialButton buttonPlus,
      @NonNull EditText fieldCount, @NonNull TextView textCountLabel,
      @NonNull TextView textFromTo) {
    this.rootView = rootView;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.fieldCount = fieldCount;
    this.textCountLabel = textCountLabel;
    this.textFromTo = textFromTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the five children in a fixed order and leaves the labelled block at the first null
   * result. At that point id holds that child's id, which is turned into a resource name for the
   * exception. A root that is not a LinearLayout fails at the cast with ClassCastException
   * instead.
   */
  @NonNull
  public static DialogAddProgressMoleculeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.buttonMinus;
      MaterialButton buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      MaterialButton buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.fieldCount;
      EditText fieldCount = ViewBindings.findChildViewById(rootView, id);
      if (fieldCount == null) {
        break missingId;
      }

      id = R.id.textCountLabel;
      TextView textCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCountLabel == null) {
        break missingId;
      }

      id = R.id.textFromTo;
      TextView textFromTo = ViewBindings.findChildViewById(rootView, id);
      if (textFromTo == null) {
        break missingId;
      }

      return new DialogAddProgressMoleculeBinding((LinearLayout) rootView, buttonMinus, buttonPlus,
          fieldCount, textCountLabel, textFromTo);
    }
    // getResourceName yields the package:type/entry form, so the message names the absent view,
    // for example ending in id/fieldCount when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
