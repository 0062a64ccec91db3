/*
 * Holds direct references to the child views of an inflated item_in_progress tree, whose root is a
 * FrameLayout. Creation always ends in bind: the inflate overloads inflate the layout, attach it
 * if asked, and pass the root on. bind then finds each of the eight children by id and builds the
 * immutable holder. If a child is not found, it throws a NullPointerException naming the first
 * missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_in_progress layout.
 */
public final class ItemInProgressBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; the card, cover and other views below are all found
   * beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ImageView imageFallingBehind;

  @NonNull
  public final ImageView imageFalling;

  @NonNull
  public final MaterialButton buttonAdd;

  /**
   * Stores the views as given, with no checks; bind is the path that guarantees they come from one
   * tree.
   */
  public ItemInProgressBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView container,
      @NonNull ShapeableImageView imageCover, @NonNull TextView textTitle,
      @NonNull TextView tvProgress, @NonNull FrameLayout progressContainer,
      @NonNull ImageView imageFallingBehind, @NonNull ImageView imageFalling,
      @NonNull MaterialButton buttonAdd) {
    this.rootView = rootView;
    this.container = container;
    this.imageCover = imageCover;
    this.textTitle = textTitle;
    this.tvProgress = tvProgress;
    this.progressContainer = progressContainer;
    this.imageFallingBehind = imageFallingBehind;
    this.imageFalling = imageFalling;
    this.buttonAdd = buttonAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view unattached and without parent layout params.
   */
  @NonNull
  public static ItemInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and attaches separately, so a null parent
   * with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so on failure id names the view that was missing. With
   * container present but imageCover absent, the exception names imageCover and no later lookups
   * run.
   */
  @NonNull
  public static ItemInProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.imageFallingBehind;
      ImageView imageFallingBehind = ViewBindings.findChildViewById(rootView, id);
      if (imageFallingBehind == null) {
        break missingId;
      }

      id = R.id.imageFalling;
      ImageView imageFalling = ViewBindings.findChildViewById(rootView, id);
      if (imageFalling == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, even after all
      // lookups have succeeded.
      return new ItemInProgressBinding((FrameLayout) rootView, container, imageCover, textTitle,
          tvProgress, progressContainer, imageFallingBehind, imageFalling, buttonAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
