/*
 * Binds the post preview layout, a NestedScrollView wrapping one text view. Both inflate overloads
 * inflate the layout unattached, attach it when asked, and pass the root to bind. bind looks up
 * the text view and either returns the holder or throws a NullPointerException naming the missing
 * id.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/** A view binding class for the fragment_post_preview.xml file. */
public final class FragmentPostPreviewBinding implements ViewBinding {
  /**
   * Holds the NestedScrollView root and its text view.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Found under R.id.text beneath the scroll view.
   */
  @NonNull
  public final TextView text;

  public FragmentPostPreviewBinding(@NonNull NestedScrollView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With one child the block has a single exit, so id is R.id.text whenever the exception is
   * thrown.
   */
  @NonNull
  public static FragmentPostPreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentPostPreviewBinding((NestedScrollView) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_preview, parent, false);
    // The root is added before bind runs, so it stays in the parent even when the lookup then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
