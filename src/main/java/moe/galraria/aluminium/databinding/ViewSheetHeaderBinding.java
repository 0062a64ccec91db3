/*
 * Binds the view_sheet_header layout, whose root is a MaterialCardView and whose children get no
 * fields. inflate builds the views and passes the root to bind, which only null-checks and casts
 * it.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;

/**
 * View binding for the view_sheet_header layout.
 */
public final class ViewSheetHeaderBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ViewSheetHeaderBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the card as the returned
    // root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSheetHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with ClassCastException.
    return new ViewSheetHeaderBinding((MaterialCardView) rootView);
  }
}
