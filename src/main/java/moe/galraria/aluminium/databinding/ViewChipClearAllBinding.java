/*
 * Wraps a layout whose root is itself a Material Chip, so the binding holds no children and
 * getRoot returns that chip.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ViewChipClearAllBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public ViewChipClearAllBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipClearAllBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView before the cast; a non-Chip root fails at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewChipClearAllBinding((Chip) rootView);
  }
}
