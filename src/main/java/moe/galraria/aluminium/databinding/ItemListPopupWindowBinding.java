/*
 * Wraps the item_list_popup_window layout, whose root is itself the only TextView, so no child
 * lookup is needed and both fields hold the same view.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_list_popup_window layout.
 */
public final class ItemListPopupWindowBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public ItemListPopupWindowBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike bindings with children, there is no id search here. The null check gives a
   * NullPointerException labelled rootView, and a root that is not a TextView fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static ItemListPopupWindowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView textView = (TextView) rootView;
    // rootView and text are the same object, so a change made through either field affects the one
    // view.
    return new ItemListPopupWindowBinding(textView, textView);
  }
}
