/*
 * Binds the welcome screen: a LinearLayout root with a ShapeableImageView named avi, a username
 * TextView and a continue button. inflate creates the tree and defers to bind, which resolves the
 * three children in order. The binding is built only when all three are found; otherwise bind
 * throws, naming the first missing id.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_welcome layout.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avi;

  @NonNull
  public final TextView username;

  @NonNull
  public final MaterialButton buttonContinue;

  public FragmentWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avi,
      @NonNull TextView username, @NonNull MaterialButton buttonContinue) {
    this.rootView = rootView;
    this.avi = avi;
    this.username = username;
    this.buttonContinue = buttonContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the returned view is the layout root. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The order avi, username, buttonContinue decides which id a failure reports: with both
      // username and buttonContinue missing, the message names username.
      id = R.id.avi;
      ShapeableImageView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view with a different root type throws
      // ClassCastException.
      return new FragmentWelcomeBinding((LinearLayout) rootView, avi, username, buttonContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
