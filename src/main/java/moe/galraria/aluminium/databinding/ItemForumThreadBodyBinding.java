/*
 * Binds the item_forum_thread_body layout, a LinearLayout root with seventeen children, to typed
 * final fields: user details, thread text, several TextViews, a ChipGroup and a row of buttons.
 * inflate creates the view tree and passes its root to bind, which can also be used on its own.
 * bind resolves every child by id, in field order, before calling the constructor. A child missing
 * from the hierarchy makes bind throw with that child's resource name, so a returned binding never
 * holds a null view.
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
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_forum_thread_body layout.
 */
public final class ItemForumThreadBodyBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * First id bind checks, so when user and avi are both missing the exception names user.
   */
  @NonNull
  public final LinearLayout user;

  @NonNull
  public final ShapeableImageView avi;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView threadName;

  @NonNull
  public final TextView threadDate;

  /**
   * Typed as ChipGroup, and bind assigns the lookup result to that type, so a view of another
   * class at this id throws ClassCastException.
   */
  @NonNull
  public final ChipGroup chipGroupCategories;

  @NonNull
  public final TextView threadBody;

  @NonNull
  public final TextView threadLocked;

  @NonNull
  public final TextView threadReplies;

  @NonNull
  public final TextView threadViews;

  @NonNull
  public final TextView threadLikes;

  /**
   * Looked up separately from the buttons below it; both this row and each button id must exist
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout rowButtons;

  @NonNull
  public final MaterialButton buttonLike;

  @NonNull
  public final MaterialButton buttonReply;

  @NonNull
  public final MaterialButton buttonSubscribe;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialButton buttonShare;

  /**
   * Takes the root and seventeen children in the same order as bind's return statement and stores
   * them unchecked.
   */
  public ItemForumThreadBodyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout user,
      @NonNull ShapeableImageView avi, @NonNull TextView username, @NonNull TextView threadName,
      @NonNull TextView threadDate, @NonNull ChipGroup chipGroupCategories,
      @NonNull TextView threadBody, @NonNull TextView threadLocked,
      @NonNull TextView threadReplies, @NonNull TextView threadViews,
      @NonNull TextView threadLikes, @NonNull LinearLayout rowButtons,
      @NonNull MaterialButton buttonLike, @NonNull MaterialButton buttonReply,
      @NonNull MaterialButton buttonSubscribe, @NonNull MaterialButton buttonSave,
      @NonNull MaterialButton buttonShare) {
    this.rootView = rootView;
    this.user = user;
    this.avi = avi;
    this.username = username;
    this.threadName = threadName;
    this.threadDate = threadDate;
    this.chipGroupCategories = chipGroupCategories;
    this.threadBody = threadBody;
    this.threadLocked = threadLocked;
    this.threadReplies = threadReplies;
    this.threadViews = threadViews;
    this.threadLikes = threadLikes;
    this.rowButtons = rowButtons;
    this.buttonLike = buttonLike;
    this.buttonReply = buttonReply;
    this.buttonSubscribe = buttonSubscribe;
    this.buttonSave = buttonSave;
    this.buttonShare = buttonShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumThreadBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumThreadBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it; the parent is
    // passed with false so the root still takes its layout params.
    View root = inflater.inflate(R.layout.item_forum_thread_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumThreadBodyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Seventeen lookups in field order, from user to buttonShare; id keeps the one last tried, so
    // if buttonSave is missing while everything before it is found, the exception names
    // buttonSave.
    missingId: {
      id = R.id.user;
      LinearLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.avi;
      ShapeableImageView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.threadName;
      TextView threadName = ViewBindings.findChildViewById(rootView, id);
      if (threadName == null) {
        break missingId;
      }

      id = R.id.threadDate;
      TextView threadDate = ViewBindings.findChildViewById(rootView, id);
      if (threadDate == null) {
        break missingId;
      }

      id = R.id.chipGroupCategories;
      ChipGroup chipGroupCategories = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategories == null) {
        break missingId;
      }

      id = R.id.threadBody;
      TextView threadBody = ViewBindings.findChildViewById(rootView, id);
      if (threadBody == null) {
        break missingId;
      }

      id = R.id.threadLocked;
      TextView threadLocked = ViewBindings.findChildViewById(rootView, id);
      if (threadLocked == null) {
        break missingId;
      }

      id = R.id.threadReplies;
      TextView threadReplies = ViewBindings.findChildViewById(rootView, id);
      if (threadReplies == null) {
        break missingId;
      }

      id = R.id.threadViews;
      TextView threadViews = ViewBindings.findChildViewById(rootView, id);
      if (threadViews == null) {
        break missingId;
      }

      id = R.id.threadLikes;
      TextView threadLikes = ViewBindings.findChildViewById(rootView, id);
      if (threadLikes == null) {
        break missingId;
      }

      id = R.id.rowButtons;
      LinearLayout rowButtons = ViewBindings.findChildViewById(rootView, id);
      if (rowButtons == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      MaterialButton buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.buttonReply;
      MaterialButton buttonReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonReply == null) {
        break missingId;
      }

      id = R.id.buttonSubscribe;
      MaterialButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed.
      return new ItemForumThreadBodyBinding((LinearLayout) rootView, user, avi, username,
          threadName, threadDate, chipGroupCategories, threadBody, threadLocked, threadReplies,
          threadViews, threadLikes, rowButtons, buttonLike, buttonReply, buttonSubscribe,
          buttonSave, buttonShare);
    }
    // The failed int id is turned back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
