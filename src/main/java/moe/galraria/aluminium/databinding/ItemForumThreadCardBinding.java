/*
 * Binds a forum thread card: a MaterialCardView root holding a ShapeableImageView named avi, a
 * categories row, and text views for thread name, body, username and user action. It also holds
 * reply and view counters, each inside its own group. bind takes an already-inflated card,
 * resolves the ten children in a fixed order, and builds the holder. It throws a
 * NullPointerException with the first missing id, and getRoot returns the card typed as
 * MaterialCardView.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/** A view binding class for the item_forum_thread_card.xml file. */
public final class ItemForumThreadCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Image found under R.id.avi, the first child checked.
   */
  @NonNull
  public final ShapeableImageView avi;

  @NonNull
  public final LinearLayout categories;

  /**
   * Counter text; replyCountGroup is a separate container, and each is looked up by its own id.
   */
  @NonNull
  public final TextView replyCount;

  @NonNull
  public final LinearLayout replyCountGroup;

  @NonNull
  public final TextView threadBody;

  @NonNull
  public final TextView threadName;

  @NonNull
  public final TextView userAction;

  @NonNull
  public final TextView username;

  /**
   * View counter text, paired with viewCountGroup the same way as the reply counter.
   */
  @NonNull
  public final TextView viewCount;

  @NonNull
  public final LinearLayout viewCountGroup;

  /**
   * Assigns the root and the ten children as given; bind is the caller that ensures none is null.
   */
  public ItemForumThreadCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView avi, @NonNull LinearLayout categories,
      @NonNull TextView replyCount, @NonNull LinearLayout replyCountGroup,
      @NonNull TextView threadBody, @NonNull TextView threadName, @NonNull TextView userAction,
      @NonNull TextView username, @NonNull TextView viewCount,
      @NonNull LinearLayout viewCountGroup) {
    this.rootView = rootView;
    this.avi = avi;
    this.categories = categories;
    this.replyCount = replyCount;
    this.replyCountGroup = replyCountGroup;
    this.threadBody = threadBody;
    this.threadName = threadName;
    this.userAction = userAction;
    this.username = username;
    this.viewCount = viewCount;
    this.viewCountGroup = viewCountGroup;
  }

  /**
   * The covariant return lets callers use card methods on getRoot without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The root passed in must be the MaterialCardView from this layout; otherwise the cast at the
   * end fails with ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ItemForumThreadCardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is avi, categories, replyCount, replyCountGroup, threadBody, threadName,
    // userAction, username, viewCount, viewCountGroup. With both threadBody and username missing,
    // the message names threadBody.
    missingId: {
      id = R.id.avi;
      ShapeableImageView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.categories;
      LinearLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.replyCount;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.replyCountGroup;
      LinearLayout replyCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyCountGroup == null) {
        break missingId;
      }

      id = R.id.threadBody;
      TextView threadBody = ViewBindings.findChildViewById(rootView, id);
      if (threadBody == null) {
        break missingId;
      }

      id = R.id.threadName;
      TextView threadName = ViewBindings.findChildViewById(rootView, id);
      if (threadName == null) {
        break missingId;
      }

      id = R.id.userAction;
      TextView userAction = ViewBindings.findChildViewById(rootView, id);
      if (userAction == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.viewCountGroup;
      LinearLayout viewCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCountGroup == null) {
        break missingId;
      }

      return new ItemForumThreadCardBinding((MaterialCardView) rootView, avi, categories, replyCount,
          replyCountGroup, threadBody, threadName, userAction, username, viewCount, viewCountGroup);
    }
    // id still holds the last assigned resource id, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
