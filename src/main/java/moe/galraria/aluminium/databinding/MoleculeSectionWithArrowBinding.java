/*
 * Binds a section row layout with an arrow, giving typed access to the root FrameLayout, an icon
 * ImageView, a title TextView and a LinearLayout touch area. bind resolves the three children in
 * the order icon, title, touchArea and stops at the first one not found, reporting it by resource
 * name. When all three exist, it wraps them together with the cast root.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

public final class MoleculeSectionWithArrowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout touchArea;

  public MoleculeSectionWithArrowBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull LinearLayout touchArea) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeSectionWithArrowBinding bind(@NonNull View rootView) {
    int id;
    // A break from this label skips the return, so reaching the code after the block always means
    // a lookup failed and id names that view.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touchArea;
      LinearLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new MoleculeSectionWithArrowBinding((FrameLayout) rootView, icon, title, touchArea);
    }
    // getResourceName gives a readable form such as moe.galraria.aluminium:id/touchArea instead of the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
