/*
 * Binds the dialog_filter_picker layout: a FrameLayout root with a touchOutside view and a card
 * holding a RecyclerView and a bottom container with the app's TextField. inflate builds the tree
 * and passes its root to bind. bind resolves the five children in order and throws a
 * NullPointerException naming the first missing id.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.core.ui.view.TextField;

/**
 * View binding for the dialog_filter_picker layout.
 */
public final class DialogFilterPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View touchOutside;

  @NonNull
  public final MaterialCardView contentHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Typed as the app's own TextField class, so bind's lookup for R.id.textField returns that
   * class.
   */
  @NonNull
  public final TextField textField;

  public DialogFilterPickerBinding(@NonNull FrameLayout rootView, @NonNull View touchOutside,
      @NonNull MaterialCardView contentHolder, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout bottomContainer, @NonNull TextField textField) {
    this.rootView = rootView;
    this.touchOutside = touchOutside;
    this.contentHolder = contentHolder;
    this.recyclerView = recyclerView;
    this.bottomContainer = bottomContainer;
    this.textField = textField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind, while a non-null parent
    // still provides layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterPickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // On a break, id is the last value assigned. For example, it is R.id.recyclerView if
    // touchOutside and contentHolder exist but the list does not.
    missingId: {
      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      MaterialCardView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.textField;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout.
      return new DialogFilterPickerBinding((FrameLayout) rootView, touchOutside, contentHolder,
          recyclerView, bottomContainer, textField);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
