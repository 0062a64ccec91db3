/*
 * Binds one list-item row: a FrameLayout root with a MaterialCardView, a LinearLayout content
 * area, a drag icon, a read-only name TextView, an editable TextField, a button, a divider and a
 * plain indicator view. bind finds the eight children in a fixed order and throws naming the first
 * missing id. inflate builds the tree, optionally attaches it, and delegates to bind. The editable
 * field is reachable under three names, tvNameEditable, nameField and textField, all set to one
 * view in the constructor.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.core.ui.view.TextField;

/**
 * View binding for the item_anime_list layout.
 */
public final class ItemAnimeListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView iconDrag;

  /**
   * tvName and tvNameEditable are separate views with their own ids, so the read-only text and the
   * editable field must both be present for bind to succeed.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextField tvNameEditable;

  @NonNull
  public final MaterialButton iconButton;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final View indicator;

  /**
   * Neither nameField nor textField has a constructor parameter. Both copy the tvNameEditable
   * reference, so they can never diverge from it.
   */
  @NonNull
  public final TextField nameField;

  @NonNull
  public final TextField textField;

  public ItemAnimeListBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull LinearLayout content, @NonNull ImageView iconDrag, @NonNull TextView tvName,
      @NonNull TextField tvNameEditable, @NonNull MaterialButton iconButton,
      @NonNull MaterialDivider divider, @NonNull View indicator) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.iconDrag = iconDrag;
    this.tvName = tvName;
    this.tvNameEditable = tvNameEditable;
    this.iconButton = iconButton;
    this.divider = divider;
    this.indicator = indicator;
    this.nameField = tvNameEditable;
    // With three names for one object, the layout only needs the tvNameEditable id; bind never
    // looks up nameField or textField.
    this.textField = tvNameEditable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so the item root is returned; attachToParent true relies on
    // a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_anime_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // iconDrag is checked before tvName, so if both are missing the error names iconDrag.
      id = R.id.iconDrag;
      ImageView iconDrag = ViewBindings.findChildViewById(rootView, id);
      if (iconDrag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameEditable;
      TextField tvNameEditable = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEditable == null) {
        break missingId;
      }

      id = R.id.iconButton;
      MaterialButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires a FrameLayout root and
      // throws ClassCastException otherwise.
      return new ItemAnimeListBinding((FrameLayout) rootView, card, content, iconDrag, tvName,
          tvNameEditable, iconButton, divider, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
