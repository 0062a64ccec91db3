/*
 * Binds the item_forum_thread_title layout, a LinearLayout root with a thread name and a username
 * TextView, to typed fields. inflate creates the view tree and delegates to bind. bind finds both
 * children and throws with the missing id's name if either is absent, so a returned binding always
 * has both fields set.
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

import moe.galraria.aluminium.R;

/**
 * View binding for the item_forum_thread_title layout.
 */
public final class ItemForumThreadTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView threadName;

  @NonNull
  public final TextView username;

  public ItemForumThreadTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView threadName,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.threadName = threadName;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumThreadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumThreadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it; passing the
    // parent with false still gives the root its layout params.
    View root = inflater.inflate(R.layout.item_forum_thread_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumThreadTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // threadName is checked before username, so when both are missing the exception names
    // threadName.
    missingId: {
      id = R.id.threadName;
      TextView threadName = ViewBindings.findChildViewById(rootView, id);
      if (threadName == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, and it needs the root to be a LinearLayout for the
      // cast.
      return new ItemForumThreadTitleBinding((LinearLayout) rootView, threadName, username);
    }
    // getResourceName gives the package:id/entry form of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
