/*
 * Wraps a single Material Chip layout root; bind only null-checks the view and casts it.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ViewChipFilterBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public ViewChipFilterBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewChipFilterBinding((Chip) rootView);
  }
}
