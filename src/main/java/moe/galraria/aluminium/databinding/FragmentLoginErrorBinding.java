/*
 * Binds fragment_login_error: a message text and a try-again button under a LinearLayout root.
 * inflate passes the root to bind, which finds both children by id and throws an exception naming
 * the first one missing.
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

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_login_error layout.
 */
public final class FragmentLoginErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton buttonTryAgain;

  /**
   * Stores the views as given; bind calls this only with both views found.
   */
  public FragmentLoginErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull MaterialButton buttonTryAgain) {
    this.rootView = rootView;
    this.message = message;
    this.buttonTryAgain = buttonTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_error, parent, false);
    // attachToParent true needs a non-null parent, and attaching happens before bind checks the
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Example: with message present but buttonTryAgain absent, id is R.id.buttonTryAgain at the
    // break, and the message names buttonTryAgain.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      MaterialButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentLoginErrorBinding((LinearLayout) rootView, message, buttonTryAgain);
    }
    // id holds the failing lookup's value at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
