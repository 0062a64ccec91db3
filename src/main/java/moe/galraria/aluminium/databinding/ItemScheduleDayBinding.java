/*
 * Wraps an item_schedule_day view tree (a FrameLayout with an image, an overlay view and three
 * texts) in one object whose fields point at those children. inflate always ends in bind. bind
 * resolves each child once, so callers read the fields instead of searching the tree.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_schedule_day layout.
 */
public final class ItemScheduleDayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final View colorOverlay;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDebug;

  public ItemScheduleDayBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBackground,
      @NonNull View colorOverlay, @NonNull TextView textTitle, @NonNull TextView textDate,
      @NonNull TextView textDebug) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.colorOverlay = colorOverlay;
    this.textTitle = textTitle;
    this.textDate = textDate;
    this.textDebug = textDebug;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params for the root, so its XML width,
    // height and margin attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root instead of the parent, while still using
    // the parent for layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is set before each lookup, so after a break it names the first missing child. If only
    // textDate is absent, three lookups succeed and the message ends with a name like
    // package:id/textDate.
    missingId: {
      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.colorOverlay;
      View colorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (colorOverlay == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDebug;
      TextView textDebug = ViewBindings.findChildViewById(rootView, id);
      if (textDebug == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemScheduleDayBinding((FrameLayout) rootView, imageBackground, colorOverlay,
          textTitle, textDate, textDebug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
