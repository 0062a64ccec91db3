/*
 * Wraps the molecule_table_row_text_spoiler resource: a LinearLayout root holding a label, a
 * MaterialCardView, value and hint texts, and a cover view. bind finds all five children in order
 * and builds the holder only when every one is present, so callers can use each field without null
 * checks.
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

import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;

/**
 * View binding for the molecule_table_row_text_spoiler layout.
 */
public final class MoleculeTableRowTextSpoilerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView hint;

  /**
   * Declared as plain View, so any view class under this ID is accepted and its lookup cannot fail
   * with a ClassCastException.
   */
  @NonNull
  public final View cover;

  /**
   * textLabel, textValue and hint are all TextViews; the call in bind depends on this exact order.
   */
  public MoleculeTableRowTextSpoilerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textLabel, @NonNull MaterialCardView card, @NonNull TextView textValue,
      @NonNull TextView hint, @NonNull View cover) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.card = card;
    this.textValue = textValue;
    this.hint = hint;
    this.cover = cover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeTableRowTextSpoilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeTableRowTextSpoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.molecule_table_row_text_spoiler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is textLabel, card, textValue, hint, cover, and the first absent view ends the
   * search. For instance, a tree lacking both hint and cover reports only "id/hint". A typed
   * lookup that finds a view of another class throws ClassCastException at its assignment rather
   * than the missing-view exception.
   */
  @NonNull
  public static MoleculeTableRowTextSpoilerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all five lookups, so a wrong root type is reported
      // only once every child is found.
      return new MoleculeTableRowTextSpoilerBinding((LinearLayout) rootView, textLabel, card,
          textValue, hint, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
