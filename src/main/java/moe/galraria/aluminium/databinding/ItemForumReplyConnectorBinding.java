/*
 * Binds the item_forum_reply_connector layout, which this binding exposes only through its
 * FrameLayout root. With no child views to resolve, bind does little more than cast the root.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_forum_reply_connector layout.
 */
public final class ItemForumReplyConnectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds only the root, since the binding declares no child fields.
   */
  public ItemForumReplyConnectorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumReplyConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumReplyConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum_reply_connector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumReplyConnectorBinding bind(@NonNull View rootView) {
    // Runs at runtime because the @NonNull annotation is not enforced there; a null root is
    // reported as "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
    return new ItemForumReplyConnectorBinding((FrameLayout) rootView);
  }
}
