package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A view binding class for the item_context_post_reply.xml file. */
public final class ItemContextPostReplyBinding implements ViewBinding {
  /**
   * Exposes the LinearLayout root and one text view of an item_context_post_reply layout through
   * this binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public ItemContextPostReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserPostBinding userPost, @NonNull TextView text,
      @NonNull TextView replyLabel) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
