/*
 * Connects the merge-time dialog layout to code through a slider and a text view under a
 * LinearLayout root. Both inflate overloads inflate the layout without attaching, optionally add
 * it to the parent, and hand the root to bind. bind looks up the two children and either builds
 * the holder or throws a NullPointerException naming the missing id.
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

import com.google.android.material.slider.Slider;

import moe.galraria.aluminium.R;

/** A view binding class for the dialog_update_merge_time.xml file. */
public final class DialogUpdateMergeTimeBinding implements ViewBinding {
  /**
   * Holds the LinearLayout root and the text view of a dialog_update_merge_time layout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Text view found under R.id.text.
   */
  @NonNull
  public final TextView text;

  /**
   * The slider found under R.id.patchQuantity; the constructor receives it as patchQuantity and
   * stores it here.
   */
  @NonNull
  public final Slider slider;

  public DialogUpdateMergeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Slider patchQuantity, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
    this.slider = patchQuantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The slider is resolved first, then the text view; on the first null the block is left and the
   * stored id is reported.
   */
  @NonNull
  public static DialogUpdateMergeTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.patchQuantity;
      Slider patchQuantity = ViewBindings.findChildViewById(rootView, id);
      if (patchQuantity == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogUpdateMergeTimeBinding((LinearLayout) rootView, patchQuantity, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static DialogUpdateMergeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateMergeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout parameters
    // for root while attaching happens only when asked. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_update_merge_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
