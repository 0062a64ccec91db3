/*
 * Binds the media-social fragment layout, a FrameLayout root holding two RecyclerViews. inflate
 * inflates against the parent without attaching, adds the root to the parent when asked, and then
 * calls bind. bind finds both lists and builds the holder, or throws a NullPointerException naming
 * the id it could not find.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/** A view binding class for the fragment_media_social.xml file. */
public final class FragmentMediaSocialBinding implements ViewBinding {
  /**
   * Holds the FrameLayout root and its RecyclerView.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Second list, under R.id.listFriends. It is looked up after recyclerView, so recyclerView is
   * the one reported when both are absent.
   */
  @NonNull
  public final RecyclerView listFriends;

  public FragmentMediaSocialBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView listFriends) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.listFriends = listFriends;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Accepts any view, but the view's descendants must include both list ids and the view itself
   * must be a FrameLayout for the final cast.
   */
  @NonNull
  public static FragmentMediaSocialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listFriends;
      RecyclerView listFriends = ViewBindings.findChildViewById(rootView, id);
      if (listFriends == null) {
        break missingId;
      }

      return new FragmentMediaSocialBinding((FrameLayout) rootView, recyclerView, listFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMediaSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens before bind, so a layout missing a list is still added to
    // the parent before the exception is thrown.
    View root = inflater.inflate(R.layout.fragment_media_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
