/*
 * Binds the item_text_editable layout to fields: a LinearLayout root with a frame, a buttonDrag
 * image, a label, a remove button and a divider. inflate produces the tree and hands it to bind.
 * bind resolves the five children in order and builds the object only if all were found; otherwise
 * it throws with the first missing id's resource name.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_text_editable layout.
 */
public final class ItemTextEditableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView buttonDrag;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Keeps the given views without checks; an instance from bind has every field found in the
   * layout.
   */
  public ItemTextEditableBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView buttonDrag, @NonNull TextView textLabel,
      @NonNull MaterialButton buttonRemove, @NonNull MaterialDivider divider) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.buttonDrag = buttonDrag;
    this.textLabel = textLabel;
    this.buttonRemove = buttonRemove;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextEditableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and its XML layout attributes do not
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false, then add by hand when asked, so the return value stays the layout
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_text_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextEditableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // For a layout lacking buttonRemove, frameLayout, buttonDrag and textLabel resolve first and
    // the message names R.id.buttonRemove.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.buttonDrag;
      ImageView buttonDrag = ViewBindings.findChildViewById(rootView, id);
      if (buttonDrag == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.buttonRemove;
      MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemTextEditableBinding((LinearLayout) rootView, frameLayout, buttonDrag,
          textLabel, buttonRemove, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
