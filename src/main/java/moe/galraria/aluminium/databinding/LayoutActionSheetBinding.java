package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Exposes only the LinearLayout root; no child view has a field here.
 */
public final class LayoutActionSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutActionSheetBinding(LinearLayout rootView, LinearLayout linearActions,
      MaterialCardView root) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
