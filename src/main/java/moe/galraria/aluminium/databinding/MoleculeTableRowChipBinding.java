/*
 * Binds a table row that pairs a text label with a Material ChipGroup under a LinearLayout root.
 * inflate builds the row from its layout resource, optionally adds it to a parent, and hands the
 * root to bind. bind resolves chipGroup and textLabel and throws with the missing id's resource
 * name if either is absent.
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

import com.google.android.material.chip.ChipGroup;

import moe.galraria.aluminium.R;

public final class MoleculeTableRowChipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView textLabel;

  public MoleculeTableRowChipBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeTableRowChipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new MoleculeTableRowChipBinding((LinearLayout) rootView, chipGroup, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoleculeTableRowChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the row root itself rather than the
    // parent, which bind needs in order to cast it to LinearLayout; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.molecule_table_row_chip, parent, false);
    if (attachToParent) {
      // A caller asking to attach must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
