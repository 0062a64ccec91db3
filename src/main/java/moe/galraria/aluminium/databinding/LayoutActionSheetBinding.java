/*
 * Binds an action sheet: a LinearLayout root, an actions container found by the id linearActions,
 * a MaterialCardView found by the id root, and a cancel button. It can also inflate
 * layout_action_sheet itself and then bind the result. inflate never lets the inflater attach the
 * view; it adds the view to the parent itself when asked, then calls bind.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;

/**
 * Exposes the LinearLayout root, the action container and the cancel button.
 */
public final class LayoutActionSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton buttonCancel;

  public final LinearLayout actionContainer;

  public LayoutActionSheetBinding(LinearLayout rootView, LinearLayout linearActions,
      MaterialCardView root,
      MaterialButton buttonCancel) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.actionContainer = linearActions;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutActionSheetBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // linearActions is looked up first and ends up in the actionContainer field. Lookups then go
      // to root and buttonCancel, and the first missing id in that order is reported.
      id = R.id.linearActions;
      LinearLayout linearActions = ViewBindings.findChildViewById(rootView, id);
      if (linearActions == null) {
        break missingId;
      }

      id = R.id.root;
      MaterialCardView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      return new LayoutActionSheetBinding((LinearLayout) rootView, linearActions, root,
          buttonCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutActionSheetBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static LayoutActionSheetBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards leaves the view attached, as direct
    // attachment would. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
