/*
 * Binds a loading screen made of a LinearLayout root, a circular progress indicator and a status
 * TextView. bind looks up the indicator and then the status text, and constructs the binding only
 * if both exist. inflate builds the tree, optionally attaches it, and passes the root to bind.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_welcome_loading layout.
 */
public final class FragmentWelcomeLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final TextView textStatus;

  public FragmentWelcomeLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progressCircular, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root; the manual addView below then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_welcome_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // progressCircular is checked first, so if both views are missing the error names
      // progressCircular, not textStatus.
      id = R.id.progressCircular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new FragmentWelcomeLoadingBinding((LinearLayout) rootView, progressCircular,
          textStatus);
    }
    // getResourceName maps the numeric id back to a "package:type/name" string for the message,
    // for example "<package>:id/textStatus" when only the status text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
