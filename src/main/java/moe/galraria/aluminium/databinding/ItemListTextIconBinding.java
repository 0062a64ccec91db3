/*
 * Holds final references to the children of an inflated item_list_text_icon tree with a
 * LinearLayout root: an icon, a title prefix and title, an arrow icon, a divider and a
 * MaterialButton named checkbox. The inflate overloads inflate the root, attach it if asked, and
 * hand it to bind. bind finds the six children in order and builds the holder, or throws a
 * NullPointerException naming the first missing id.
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

import moe.galraria.aluminium.R;

/**
 * View binding for the item_list_text_icon layout.
 */
public final class ItemListTextIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textTitlePrefix;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final MaterialDivider checkboxDivider;

  @NonNull
  public final MaterialButton checkbox;

  /**
   * Performs no lookups or checks; only bind ensures that every view belongs to rootView's tree.
   */
  public ItemListTextIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView textTitlePrefix, @NonNull TextView textTitle, @NonNull ImageView iconArrow,
      @NonNull MaterialDivider checkboxDivider, @NonNull MaterialButton checkbox) {
    this.rootView = rootView;
    this.icon = icon;
    this.textTitlePrefix = textTitlePrefix;
    this.textTitle = textTitle;
    this.iconArrow = iconArrow;
    this.checkboxDivider = checkboxDivider;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params.
   */
  @NonNull
  public static ItemListTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; addView does the attaching, and it throws
   * when attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemListTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup, so a break leaves the failing id behind. If icon and
   * textTitlePrefix exist but textTitle does not, the message names textTitle and the rest are not
   * searched.
   */
  @NonNull
  public static ItemListTextIconBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textTitlePrefix;
      TextView textTitlePrefix = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePrefix == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.checkboxDivider;
      MaterialDivider checkboxDivider = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDivider == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemListTextIconBinding((LinearLayout) rootView, icon, textTitlePrefix, textTitle,
          iconArrow, checkboxDivider, checkbox);
    }
    // Reached only by a break; getResourceName turns the int id into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
