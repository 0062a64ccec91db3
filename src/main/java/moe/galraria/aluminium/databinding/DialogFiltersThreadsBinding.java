/*
 * Binds the dialog_filters_threads layout, a LinearLayout whose two children, thread and user, are
 * each wrapped in ItemList2line24Binding. bind finds thread and then user, wraps each right after
 * its null check, and throws a NullPointerException naming whichever is missing first.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/**
 * View binding for the dialog_filters_threads layout.
 */
public final class DialogFiltersThreadsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Two instances of the same binding type, one per included row, so thread and user expose
   * separate child views.
   */
  @NonNull
  public final ItemList2line24Binding thread;

  @NonNull
  public final ItemList2line24Binding user;

  public DialogFiltersThreadsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemList2line24Binding thread, @NonNull ItemList2line24Binding user) {
    this.rootView = rootView;
    this.thread = thread;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltersThreadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltersThreadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filters_threads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltersThreadsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.thread;
      View thread = ViewBindings.findChildViewById(rootView, id);
      if (thread == null) {
        break missingId;
      }
      // Wrapped before user is looked up, so if user is missing, the thread wrapper is built and
      // then dropped when the exception is thrown.
      ItemList2line24Binding binding_thread = ItemList2line24Binding.bind(thread);

      id = R.id.user;
      View user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }
      ItemList2line24Binding binding_user = ItemList2line24Binding.bind(user);

      // The cast requires the top-level view to be a LinearLayout.
      return new DialogFiltersThreadsBinding((LinearLayout) rootView, binding_thread, binding_user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
