package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/** A view binding class for the dialog_update_merge_time.xml file. */
public final class DialogUpdateMergeTimeBinding implements ViewBinding {
  /**
   * Holds the LinearLayout root and the text view of a dialog_update_merge_time layout. No lookup
   * method exists here, so callers pass the views in.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public DialogUpdateMergeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Slider patchQuantity, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
