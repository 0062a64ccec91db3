/*
 * Binds the item_forum_replu layout, a LinearLayout root with seventeen children, to typed final
 * fields. inflate creates the view tree and then hands its root to bind, which can also be called
 * on an existing root. bind looks up each child in turn and calls the constructor only after every
 * lookup succeeds. The first missing child makes bind throw a NullPointerException carrying that
 * view's resource name.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.features.forum.ui.thread.adapter.UnconsumerTextView;

/**
 * View binding for the item_forum_replu layout.
 */
public final class ItemForumRepluBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Declared as a plain View, so any view class at this id passes the lookup; the same holds for
   * stemOut and lineReplyBelow.
   */
  @NonNull
  public final View lineReplyAbove;

  @NonNull
  public final LinearLayout connectorLinear;

  @NonNull
  public final FrameLayout stemHolder;

  @NonNull
  public final View stemOut;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout bodyLinear;

  @NonNull
  public final ShapeableImageView avi;

  @NonNull
  public final TextView username;

  /**
   * Declared as the app's UnconsumerTextView, and bind assigns the lookup result to that type, so
   * a view of another class at R.id.text throws ClassCastException.
   */
  @NonNull
  public final UnconsumerTextView text;

  @NonNull
  public final LinearLayout expandView;

  /**
   * A MaterialCardView found by its own id, checked separately from card, so both ids must be
   * present in the layout.
   */
  @NonNull
  public final MaterialCardView childCountBadge;

  @NonNull
  public final TextView childCount;

  @NonNull
  public final LinearLayout rowButtons;

  @NonNull
  public final MaterialButton buttonLike;

  @NonNull
  public final MaterialButton buttonReply;

  @NonNull
  public final View lineReplyBelow;

  /**
   * Stores all seventeen children plus the root unchecked; the argument order matches the return
   * statement in bind, which is the path that guarantees none is null.
   */
  public ItemForumRepluBinding(@NonNull LinearLayout rootView, @NonNull MaterialDivider divider,
      @NonNull View lineReplyAbove, @NonNull LinearLayout connectorLinear,
      @NonNull FrameLayout stemHolder, @NonNull View stemOut, @NonNull MaterialCardView card,
      @NonNull LinearLayout bodyLinear, @NonNull ShapeableImageView avi,
      @NonNull TextView username, @NonNull UnconsumerTextView text,
      @NonNull LinearLayout expandView, @NonNull MaterialCardView childCountBadge,
      @NonNull TextView childCount, @NonNull LinearLayout rowButtons,
      @NonNull MaterialButton buttonLike, @NonNull MaterialButton buttonReply,
      @NonNull View lineReplyBelow) {
    this.rootView = rootView;
    this.divider = divider;
    this.lineReplyAbove = lineReplyAbove;
    this.connectorLinear = connectorLinear;
    this.stemHolder = stemHolder;
    this.stemOut = stemOut;
    this.card = card;
    this.bodyLinear = bodyLinear;
    this.avi = avi;
    this.username = username;
    this.text = text;
    this.expandView = expandView;
    this.childCountBadge = childCountBadge;
    this.childCount = childCount;
    this.rowButtons = rowButtons;
    this.buttonLike = buttonLike;
    this.buttonReply = buttonReply;
    this.lineReplyBelow = lineReplyBelow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumRepluBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumRepluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it; passing the
    // parent with false still gives the root its layout params.
    View root = inflater.inflate(R.layout.item_forum_replu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumRepluBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Seventeen lookups run in field order and id keeps the one last tried; if everything up to
    // username is found but text is not, the exception names text.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lineReplyAbove;
      View lineReplyAbove = ViewBindings.findChildViewById(rootView, id);
      if (lineReplyAbove == null) {
        break missingId;
      }

      id = R.id.connectorLinear;
      LinearLayout connectorLinear = ViewBindings.findChildViewById(rootView, id);
      if (connectorLinear == null) {
        break missingId;
      }

      id = R.id.stemHolder;
      FrameLayout stemHolder = ViewBindings.findChildViewById(rootView, id);
      if (stemHolder == null) {
        break missingId;
      }

      id = R.id.stemOut;
      View stemOut = ViewBindings.findChildViewById(rootView, id);
      if (stemOut == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.bodyLinear;
      LinearLayout bodyLinear = ViewBindings.findChildViewById(rootView, id);
      if (bodyLinear == null) {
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

      id = R.id.text;
      UnconsumerTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.expandView;
      LinearLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.childCountBadge;
      MaterialCardView childCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (childCountBadge == null) {
        break missingId;
      }

      id = R.id.childCount;
      TextView childCount = ViewBindings.findChildViewById(rootView, id);
      if (childCount == null) {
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

      id = R.id.lineReplyBelow;
      View lineReplyBelow = ViewBindings.findChildViewById(rootView, id);
      if (lineReplyBelow == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new ItemForumRepluBinding((LinearLayout) rootView, divider, lineReplyAbove,
          connectorLinear, stemHolder, stemOut, card, bodyLinear, avi, username, text, expandView,
          childCountBadge, childCount, rowButtons, buttonLike, buttonReply, lineReplyBelow);
    }
    // getResourceName gives the package:id/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
