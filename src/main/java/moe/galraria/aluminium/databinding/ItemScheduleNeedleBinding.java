package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root and its needleText. It is built only through the constructor, with no
 * bind method.
 */
public final class ItemScheduleNeedleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView needleText;

  public ItemScheduleNeedleBinding(LinearLayout rootView, TextView needleText) {
    this.rootView = rootView;
    this.needleText = needleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
