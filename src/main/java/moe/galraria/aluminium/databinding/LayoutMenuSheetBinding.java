/*
 * Holds only a LinearLayout root for a menu sheet. The class has no bind method, so callers
 * construct it directly.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutMenuSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutMenuSheetBinding(LinearLayout rootView, LinearLayout h3Actions,
      TextView title) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
