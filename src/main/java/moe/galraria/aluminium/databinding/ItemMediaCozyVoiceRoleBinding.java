/*
 * Holds direct references to the five views of the item_media_cozy_voice_role layout, so a caller
 * can fill one row without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds the cover image, title, meta text and role chip in that
 * order, and builds the object only when all four exist. A failed lookup ends in a
 * NullPointerException that names the missing id. The root must also be a LinearLayout for the
 * final cast to succeed.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_media_cozy_voice_role layout.
 */
public final class ItemMediaCozyVoiceRoleBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. Every other field is a view that bind found beneath
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textMeta;

  @NonNull
  public final Chip chipRole;

  /**
   * Stores the views as given and does no checks; bind is the path that verifies every view exists
   * before calling this.
   */
  public ItemMediaCozyVoiceRoleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageCover, @NonNull TextView textTitle,
      @NonNull TextView textMeta, @NonNull Chip chipRole) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textTitle = textTitle;
    this.textMeta = textMeta;
    this.chipRole = chipRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaCozyVoiceRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to resolve the root's layout_ attributes
    // against, so the root comes back without layout params taken from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaCozyVoiceRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent only supplies layout params here,
    // and the inflated root, not the parent, is what bind receives. Attaching happens in the next
    // step instead. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_media_cozy_voice_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaCozyVoiceRoleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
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

      id = R.id.chipRole;
      Chip chipRole = ViewBindings.findChildViewById(rootView, id);
      if (chipRole == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemMediaCozyVoiceRoleBinding((LinearLayout) rootView, imageCover, textTitle,
          textMeta, chipRole);
    }
    // Example: with the role chip absent, id still equals R.id.chipRole. getResourceName gives its
    // full name in package:id/chipRole form, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
