/*
 * Binds the item_notification_icon layout, a LinearLayout holding a leading icon, five shaped
 * image views, three text views, a show-all button and a time label. The inflate overloads produce
 * the view tree and pass its root to bind. bind resolves eleven ids in a fixed order, and the
 * object is created only after all of them succeed. The first id that cannot be found stops the
 * sequence, and its resource name goes into the thrown NullPointerException.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_notification_icon layout.
 */
public final class ItemNotificationIconBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind searches beneath it and casts it to LinearLayout at the end.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ImageView, while avi to avi5 are ShapeableImageView. Changing either type in the layout
   * means changing the field type here too.
   */
  @NonNull
  public final ImageView leadingIcon;

  /**
   * avi through avi5 are five separate fields with their own ids rather than an array. All five
   * are required, so a layout with fewer makes bind throw.
   */
  @NonNull
  public final ShapeableImageView avi;

  @NonNull
  public final ShapeableImageView avi2;

  @NonNull
  public final ShapeableImageView avi3;

  @NonNull
  public final ShapeableImageView avi4;

  @NonNull
  public final ShapeableImageView avi5;

  /**
   * The field named context is a TextView. It is separate from any Context object, and the local
   * variable of the same name in bind refers to this view as well.
   */
  @NonNull
  public final TextView context;

  @NonNull
  public final TextView threadTitle;

  @NonNull
  public final TextView contentPreview;

  /**
   * A required MaterialButton; bind fails if the layout lacks buttonShowAll, even when a caller
   * keeps it hidden.
   */
  @NonNull
  public final MaterialButton buttonShowAll;

  @NonNull
  public final TextView time;

  /**
   * Takes the eleven views already resolved and performs no checks. The argument order follows the
   * lookup order in bind.
   */
  public ItemNotificationIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leadingIcon, @NonNull ShapeableImageView avi,
      @NonNull ShapeableImageView avi2, @NonNull ShapeableImageView avi3,
      @NonNull ShapeableImageView avi4, @NonNull ShapeableImageView avi5,
      @NonNull TextView context, @NonNull TextView threadTitle, @NonNull TextView contentPreview,
      @NonNull MaterialButton buttonShowAll, @NonNull TextView time) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.avi = avi;
    this.avi2 = avi2;
    this.avi3 = avi3;
    this.avi4 = avi4;
    this.avi5 = avi5;
    this.context = context;
    this.threadTitle = threadTitle;
    this.contentPreview = contentPreview;
    this.buttonShowAll = buttonShowAll;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, so no layout params are built from the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the notification row's root. Attaching is then done
    // by addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationIconBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // leadingIcon is checked first and time last. When several ids are missing, the message
      // names the earliest one in this order.
      id = R.id.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // The five image lookups run in numeric order. If avi3 is missing, avi4 and avi5 are never
      // searched for.
      id = R.id.avi;
      ShapeableImageView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.avi2;
      ShapeableImageView avi2 = ViewBindings.findChildViewById(rootView, id);
      if (avi2 == null) {
        break missingId;
      }

      id = R.id.avi3;
      ShapeableImageView avi3 = ViewBindings.findChildViewById(rootView, id);
      if (avi3 == null) {
        break missingId;
      }

      id = R.id.avi4;
      ShapeableImageView avi4 = ViewBindings.findChildViewById(rootView, id);
      if (avi4 == null) {
        break missingId;
      }

      id = R.id.avi5;
      ShapeableImageView avi5 = ViewBindings.findChildViewById(rootView, id);
      if (avi5 == null) {
        break missingId;
      }

      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.threadTitle;
      TextView threadTitle = ViewBindings.findChildViewById(rootView, id);
      if (threadTitle == null) {
        break missingId;
      }

      id = R.id.contentPreview;
      TextView contentPreview = ViewBindings.findChildViewById(rootView, id);
      if (contentPreview == null) {
        break missingId;
      }

      id = R.id.buttonShowAll;
      MaterialButton buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is another ViewGroup type.
      return new ItemNotificationIconBinding((LinearLayout) rootView, leadingIcon, avi, avi2, avi3,
          avi4, avi5, context, threadTitle, contentPreview, buttonShowAll, time);
    }
    // Example: if buttonShowAll is missing, id equals R.id.buttonShowAll when the break runs. The
    // message ends with id/buttonShowAll, and time is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
