/*
 * Inflates the genre chip layout, whose root is itself a Chip, and wraps that chip; there are no
 * child lookups.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import moe.galraria.aluminium.R;

public final class ChipGenreBinding implements ViewBinding {
  @NonNull
  public final Chip chip;

  public ChipGenreBinding(@NonNull Chip chip) {
    this.chip = chip;
  }

  @Override
  @NonNull
  public final Chip getRoot() {
    // The chip is the whole layout, so getRoot returns it typed as Chip.
    return chip;
  }

  @NonNull
  public static ChipGenreBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.chip_genre, null, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChipGenreBinding((Chip) rootView);
  }
}
