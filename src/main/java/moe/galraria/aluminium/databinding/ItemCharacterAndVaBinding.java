/*
 * Wraps the item_character_and_va layout so callers reach its seven child views through typed
 * final fields instead of repeated lookups. Both inflate overloads create the view tree and hand
 * its root to bind, and bind can also be called on a root that was inflated elsewhere. bind
 * resolves every child by id and calls the constructor only after all of them are found. A child
 * missing from the hierarchy makes bind throw before any binding exists, so a returned binding
 * always has every field set.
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

import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the item_character_and_va layout.
 */
public final class ItemCharacterAndVaBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageCharacter;

  @NonNull
  public final TextView textCharacterName;

  @NonNull
  public final TextView textCharacterRole;

  @NonNull
  public final LinearLayout stackVa;

  @NonNull
  public final TextView textStaffName;

  @NonNull
  public final TextView textStaffLanguage;

  @NonNull
  public final ShapeableImageView imageVa;

  /**
   * Stores the views exactly as given, without checks; bind is the path that guarantees they all
   * come from one matching hierarchy.
   */
  public ItemCharacterAndVaBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageCharacter, @NonNull TextView textCharacterName,
      @NonNull TextView textCharacterRole, @NonNull LinearLayout stackVa,
      @NonNull TextView textStaffName, @NonNull TextView textStaffLanguage,
      @NonNull ShapeableImageView imageVa) {
    this.rootView = rootView;
    this.imageCharacter = imageCharacter;
    this.textCharacterName = textCharacterName;
    this.textCharacterRole = textCharacterRole;
    this.stackVa = stackVa;
    this.textStaffName = textStaffName;
    this.textStaffLanguage = textStaffLanguage;
    this.imageVa = imageVa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterAndVaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterAndVaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that its layout params are applied to the
    // root, while attaching is left to the addView below; attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_character_and_va, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterAndVaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in field order and id always holds the last one tried, so if imageCharacter is
    // found but textCharacterName is not, the exception names textCharacterName.
    missingId: {
      id = R.id.imageCharacter;
      ShapeableImageView imageCharacter = ViewBindings.findChildViewById(rootView, id);
      if (imageCharacter == null) {
        break missingId;
      }

      id = R.id.textCharacterName;
      TextView textCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (textCharacterName == null) {
        break missingId;
      }

      id = R.id.textCharacterRole;
      TextView textCharacterRole = ViewBindings.findChildViewById(rootView, id);
      if (textCharacterRole == null) {
        break missingId;
      }

      id = R.id.stackVa;
      LinearLayout stackVa = ViewBindings.findChildViewById(rootView, id);
      if (stackVa == null) {
        break missingId;
      }

      id = R.id.textStaffName;
      TextView textStaffName = ViewBindings.findChildViewById(rootView, id);
      if (textStaffName == null) {
        break missingId;
      }

      id = R.id.textStaffLanguage;
      TextView textStaffLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textStaffLanguage == null) {
        break missingId;
      }

      id = R.id.imageVa;
      ShapeableImageView imageVa = ViewBindings.findChildViewById(rootView, id);
      if (imageVa == null) {
        break missingId;
      }

      return new ItemCharacterAndVaBinding((LinearLayout) rootView, imageCharacter,
          textCharacterName, textCharacterRole, stackVa, textStaffName, textStaffLanguage, imageVa);
    }
    // getResourceName turns the int id back into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
