/*
 * Binds a reply context item: a LinearLayout root with an included user-post header and two text
 * views. bind finds the included header and hands it to LayoutUserPostBinding, then finds the text
 * and reply label and builds the holder. A missing view throws a NullPointerException naming its
 * id. The body text is exposed through two fields that share one view.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/** A view binding class for the item_context_post_reply.xml file. */
public final class ItemContextPostReplyBinding implements ViewBinding {
  /**
   * Exposes the LinearLayout root, the included user header and the text views of an
   * item_context_post_reply layout through this binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutUserPostBinding userPost;

  /**
   * Found under R.id.text; textBody refers to the same view.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView replyLabel;

  /**
   * Set from the same constructor argument as text, so changes made through either field show on
   * one TextView.
   */
  @NonNull
  public final TextView textBody;

  public ItemContextPostReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserPostBinding userPost, @NonNull TextView text,
      @NonNull TextView replyLabel) {
    this.rootView = rootView;
    this.userPost = userPost;
    this.text = text;
    this.replyLabel = replyLabel;
    this.textBody = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContextPostReplyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.userPost;
      View userPost = ViewBindings.findChildViewById(rootView, id);
      if (userPost == null) {
        break missingId;
      }
      // Binds the included header's own children. Anything that call throws leaves this method
      // before the text lookups run.
      LayoutUserPostBinding binding_userPost = LayoutUserPostBinding.bind(userPost);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.replyLabel;
      TextView replyLabel = ViewBindings.findChildViewById(rootView, id);
      if (replyLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only after all three lookups
      // have passed.
      return new ItemContextPostReplyBinding((LinearLayout) rootView, binding_userPost, text,
          replyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
