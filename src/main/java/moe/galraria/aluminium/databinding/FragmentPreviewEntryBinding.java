/*
 * Binds the fragment_preview_entry layout, a LinearLayout root with ten required children: mostly
 * paired label and value TextViews plus one LinearLayout container. Both inflate overloads feed
 * bind. bind looks up each child in field order and either returns a complete binding or throws,
 * naming the first absent id. The binding only stores references, so showing, hiding or filling
 * these views is left to its users.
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

import moe.galraria.aluminium.R;

/**
 * View binding for the fragment_preview_entry layout.
 */
public final class FragmentPreviewEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textMeta;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView labelAdvancedScores;

  /**
   * The only container among the children; this class looks it up but never adds to or clears its
   * contents.
   */
  @NonNull
  public final LinearLayout layoutAdvancedScores;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView labelCustomLists;

  @NonNull
  public final TextView textCustomLists;

  @NonNull
  public final TextView labelNotes;

  @NonNull
  public final TextView textNotes;

  /**
   * Copies the arguments into fields without checks. Nine of the ten children are TextViews, so a
   * swapped label and value argument would compile and quietly bind the wrong view.
   */
  public FragmentPreviewEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView textMeta,
      @NonNull TextView textProgress, @NonNull TextView labelAdvancedScores,
      @NonNull LinearLayout layoutAdvancedScores, @NonNull TextView labelDate,
      @NonNull TextView textDate, @NonNull TextView labelCustomLists,
      @NonNull TextView textCustomLists, @NonNull TextView labelNotes,
      @NonNull TextView textNotes) {
    this.rootView = rootView;
    this.textMeta = textMeta;
    this.textProgress = textProgress;
    this.labelAdvancedScores = labelAdvancedScores;
    this.layoutAdvancedScores = layoutAdvancedScores;
    this.labelDate = labelDate;
    this.textDate = textDate;
    this.labelCustomLists = labelCustomLists;
    this.textCustomLists = textCustomLists;
    this.labelNotes = labelNotes;
    this.textNotes = textNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the returned view is the layout root
    // and parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_preview_entry, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewEntryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before every lookup, so on a break it names the first view that was not
    // found. If textMeta through textDate exist but labelCustomLists does not, the message names
    // labelCustomLists and the remaining three are never checked.
    missingId: {
      id = R.id.textMeta;
      // A view with this id but of another class throws ClassCastException on assignment rather
      // than breaking out.
      TextView textMeta = ViewBindings.findChildViewById(rootView, id);
      if (textMeta == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.labelAdvancedScores;
      TextView labelAdvancedScores = ViewBindings.findChildViewById(rootView, id);
      if (labelAdvancedScores == null) {
        break missingId;
      }

      id = R.id.layoutAdvancedScores;
      LinearLayout layoutAdvancedScores = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvancedScores == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.labelCustomLists;
      TextView labelCustomLists = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomLists == null) {
        break missingId;
      }

      id = R.id.textCustomLists;
      TextView textCustomLists = ViewBindings.findChildViewById(rootView, id);
      if (textCustomLists == null) {
        break missingId;
      }

      id = R.id.labelNotes;
      TextView labelNotes = ViewBindings.findChildViewById(rootView, id);
      if (labelNotes == null) {
        break missingId;
      }

      id = R.id.textNotes;
      TextView textNotes = ViewBindings.findChildViewById(rootView, id);
      if (textNotes == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentPreviewEntryBinding((LinearLayout) rootView, textMeta, textProgress,
          labelAdvancedScores, layoutAdvancedScores, labelDate, textDate, labelCustomLists,
          textCustomLists, labelNotes, textNotes);
    }
    // The full package:type/entry name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
