/*
 * Binds the item_editable_media layout, a LinearLayout root holding a nested LinearLayout, a drag
 * handle, a cover image, title and meta text, a remove button and a divider, to typed fields.
 * Callers inflate the layout or pass an existing root to bind. bind resolves all seven children in
 * a fixed order before building the binding. If any lookup fails it throws a NullPointerException
 * that names the missing id, so a binding that is returned never holds a null view.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_editable_media layout.
 */
public final class ItemEditableMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child separate from rootView, found by R.id.linearLayout somewhere below the root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Declared as a plain ImageView, so the lookup accepts any ImageView subclass at this id.
   */
  @NonNull
  public final ImageView buttonDrag;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textMeta;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Arguments follow the same order as the lookups in bind; the constructor itself checks nothing.
   */
  public ItemEditableMediaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView buttonDrag,
      @NonNull ShapeableImageView imageCover, @NonNull TextView textTitle,
      @NonNull TextView textMeta, @NonNull MaterialButton buttonRemove,
      @NonNull MaterialDivider divider) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.buttonDrag = buttonDrag;
    this.imageCover = imageCover;
    this.textTitle = textTitle;
    this.textMeta = textMeta;
    this.buttonRemove = buttonRemove;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditableMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditableMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it; the parent is
    // still passed with false so the root takes its layout params.
    View root = inflater.inflate(R.layout.item_editable_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditableMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Seven lookups in field order; id keeps the one that failed, for example R.id.buttonRemove
    // when every view before it was found.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.buttonDrag;
      ImageView buttonDrag = ViewBindings.findChildViewById(rootView, id);
      if (buttonDrag == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textMeta;
      TextView textMeta = ViewBindings.findChildViewById(rootView, id);
      if (textMeta == null) {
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

      // Reached only after all seven lookups succeed, and the root must be a LinearLayout for the
      // cast to pass.
      return new ItemEditableMediaBinding((LinearLayout) rootView, linearLayout, buttonDrag,
          imageCover, textTitle, textMeta, buttonRemove, divider);
    }
    // Builds the message from the package:id/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
