/*
 * Inflates the secondary input chip layout, whose root is a Chip, and wraps that chip as both the
 * binding's view and its root.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import moe.galraria.aluminium.R;

public final class ChipInputSecondaryBinding implements ViewBinding {
  @NonNull
  public final Chip chip;

  public ChipInputSecondaryBinding(@NonNull Chip chip) {
    this.chip = chip;
  }

  @Override
  @NonNull
  public final Chip getRoot() {
    return chip;
  }

  @NonNull
  public static ChipInputSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.chip_input_secondary, null, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a Chip; there are no child
    // views to look up.
    Chip chip = (Chip) rootView;

    return new ChipInputSecondaryBinding(chip);
  }
}
