/*
 * Binds the twenty views of the activity_editor layout, the root included, to final fields. A
 * caller gets an instance from inflate, which builds the layout and may add it to a parent, or
 * from bind, when the layout already exists. bind looks up nineteen children one by one in the
 * constructor's order and stops at the first missing one with a NullPointerException that names
 * it. Every field is set once and is never null afterwards, so callers need no checks.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;

/**
 * View binding for the activity_editor layout.
 */
public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * scrollView and scrollViewPreview share a type and differ only by id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * editorHolder, rail, formattingBar and replyInput are all LinearLayouts. A view of any other
   * class under one of their ids fails the cast in bind.
   */
  @NonNull
  public final LinearLayout editorHolder;

  @NonNull
  public final EditText editor;

  @NonNull
  public final LinearLayout rail;

  @NonNull
  public final LinearLayout formattingBar;

  @NonNull
  public final LinearLayout replyInput;

  @NonNull
  public final MaterialButton buttonPreview;

  @NonNull
  public final MaterialButton buttonPost;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final MaterialCardView sheet;

  /**
   * Typed as plain View, so a view of any class carrying the dragHandle id is accepted.
   */
  @NonNull
  public final View dragHandle;

  /**
   * The TextView fields accept any TextView subclass found under their ids.
   */
  @NonNull
  public final TextView textReplyingToAuthor;

  @NonNull
  public final TextView textReplyingTo;

  @NonNull
  public final TextView fullComment;

  @NonNull
  public final TextView commentPreview;

  @NonNull
  public final NestedScrollView scrollViewPreview;

  @NonNull
  public final TextView textReplyingToPreview;

  /**
   * Stores the views as given. bind calls this only after every lookup has succeeded.
   */
  public ActivityEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout editorHolder,
      @NonNull EditText editor, @NonNull LinearLayout rail, @NonNull LinearLayout formattingBar,
      @NonNull LinearLayout replyInput, @NonNull MaterialButton buttonPreview,
      @NonNull MaterialButton buttonPost, @NonNull MaterialButton sendButton,
      @NonNull MaterialCardView sheet, @NonNull View dragHandle,
      @NonNull TextView textReplyingToAuthor, @NonNull TextView textReplyingTo,
      @NonNull TextView fullComment, @NonNull TextView commentPreview,
      @NonNull NestedScrollView scrollViewPreview, @NonNull TextView textReplyingToPreview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressIndicator = progressIndicator;
    this.scrollView = scrollView;
    this.editorHolder = editorHolder;
    this.editor = editor;
    this.rail = rail;
    this.formattingBar = formattingBar;
    this.replyInput = replyInput;
    this.buttonPreview = buttonPreview;
    this.buttonPost = buttonPost;
    this.sendButton = sendButton;
    this.sheet = sheet;
    this.dragHandle = dragHandle;
    this.textReplyingToAuthor = textReplyingToAuthor;
    this.textReplyingTo = textReplyingTo;
    this.fullComment = fullComment;
    this.commentPreview = commentPreview;
    this.scrollViewPreview = scrollViewPreview;
    this.textReplyingToPreview = textReplyingToPreview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Adding, if asked, happens next, after the layout params
    // have been taken from parent.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This is the first lookup. If toolbar is missing, none of the later ids is checked.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        // Each failed lookup breaks out before any later id is set, so only one missing view is
        // ever reported per call.
        break missingId;
      }

      id = R.id.editorHolder;
      LinearLayout editorHolder = ViewBindings.findChildViewById(rootView, id);
      if (editorHolder == null) {
        break missingId;
      }

      id = R.id.editor;
      // An EditText subclass under this id fits. A view of another class throws ClassCastException
      // at this assignment.
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.rail;
      LinearLayout rail = ViewBindings.findChildViewById(rootView, id);
      if (rail == null) {
        break missingId;
      }

      id = R.id.formattingBar;
      LinearLayout formattingBar = ViewBindings.findChildViewById(rootView, id);
      if (formattingBar == null) {
        break missingId;
      }

      id = R.id.replyInput;
      LinearLayout replyInput = ViewBindings.findChildViewById(rootView, id);
      if (replyInput == null) {
        break missingId;
      }

      id = R.id.buttonPreview;
      // The three MaterialButtons are found separately, so a layout lacking any one of them fails
      // even if the others exist.
      MaterialButton buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.buttonPost;
      MaterialButton buttonPost = ViewBindings.findChildViewById(rootView, id);
      if (buttonPost == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sheet;
      // sheet must be a MaterialCardView or a subclass of it.
      MaterialCardView sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.textReplyingToAuthor;
      TextView textReplyingToAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textReplyingToAuthor == null) {
        break missingId;
      }

      id = R.id.textReplyingTo;
      TextView textReplyingTo = ViewBindings.findChildViewById(rootView, id);
      if (textReplyingTo == null) {
        break missingId;
      }

      id = R.id.fullComment;
      TextView fullComment = ViewBindings.findChildViewById(rootView, id);
      if (fullComment == null) {
        break missingId;
      }

      id = R.id.commentPreview;
      TextView commentPreview = ViewBindings.findChildViewById(rootView, id);
      if (commentPreview == null) {
        break missingId;
      }

      id = R.id.scrollViewPreview;
      NestedScrollView scrollViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPreview == null) {
        break missingId;
      }

      id = R.id.textReplyingToPreview;
      // This is the last lookup. Reaching the constructor means all nineteen children were found.
      TextView textReplyingToPreview = ViewBindings.findChildViewById(rootView, id);
      if (textReplyingToPreview == null) {
        break missingId;
      }

      // rootView itself is not looked up, only cast, which throws ClassCastException unless the
      // root is a CoordinatorLayout.
      return new ActivityEditorBinding((CoordinatorLayout) rootView, toolbar, progressIndicator,
          scrollView, editorHolder, editor, rail, formattingBar, replyInput, buttonPreview,
          buttonPost, sendButton, sheet, dragHandle, textReplyingToAuthor, textReplyingTo,
          fullComment, commentPreview, scrollViewPreview, textReplyingToPreview);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example package:id/editor.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, so a caller
    // that catches it can read which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
