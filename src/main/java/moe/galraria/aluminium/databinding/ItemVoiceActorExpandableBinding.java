/*
 * Binds the item_voice_actor_expandable layout to fields: a LinearLayout root with a cover image,
 * title, meta, language and role-count texts, a buttonExpand MaterialButton and a layoutRoles
 * LinearLayout. inflate builds the tree and always finishes in bind. bind resolves the seven
 * children in order and builds the object only when none is missing. The instance does no work of
 * its own; callers read its fields to fill and wire up the views.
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
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_voice_actor_expandable layout.
 */
public final class ItemVoiceActorExpandableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textMeta;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textRoleCount;

  @NonNull
  public final MaterialButton buttonExpand;

  @NonNull
  public final LinearLayout layoutRoles;

  /**
   * Stores the given views without checks; instances from bind have every field found in the
   * layout.
   */
  public ItemVoiceActorExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageCover, @NonNull TextView textTitle,
      @NonNull TextView textMeta, @NonNull TextView textLanguage, @NonNull TextView textRoleCount,
      @NonNull MaterialButton buttonExpand, @NonNull LinearLayout layoutRoles) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textTitle = textTitle;
    this.textMeta = textMeta;
    this.textLanguage = textLanguage;
    this.textRoleCount = textRoleCount;
    this.buttonExpand = buttonExpand;
    this.layoutRoles = layoutRoles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceActorExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params and its XML layout attributes do not
    // take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceActorExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the result is the new root. Adding to parent happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_actor_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceActorExpandableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id changes before every lookup. A missing textLanguage, for example, stops the block after
    // three lookups succeed, and the message names R.id.textLanguage.
    missingId: {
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

      id = R.id.textMeta;
      TextView textMeta = ViewBindings.findChildViewById(rootView, id);
      if (textMeta == null) {
        break missingId;
      }

      id = R.id.textLanguage;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.textRoleCount;
      TextView textRoleCount = ViewBindings.findChildViewById(rootView, id);
      if (textRoleCount == null) {
        break missingId;
      }

      id = R.id.buttonExpand;
      MaterialButton buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.layoutRoles;
      // As with every lookup, the result is cast by assignment, so a view of another class with
      // this id throws ClassCastException rather than returning null.
      LinearLayout layoutRoles = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoles == null) {
        break missingId;
      }

      return new ItemVoiceActorExpandableBinding((LinearLayout) rootView, imageCover, textTitle,
          textMeta, textLanguage, textRoleCount, buttonExpand, layoutRoles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
