/*
 * Inflates the share-thread dialog layout and gathers its icon, icon card and two text views into
 * one holder object. inflate builds a detached view tree with no parent and checks each required
 * child under it before calling the constructor. The caller attaches getRoot to a dialog or
 * container itself. Any child absent from the layout makes inflate throw a NullPointerException
 * carrying that child's resource name.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import moe.galraria.aluminium.R;

/** A view binding class for the dialog_share_content_thread.xml file. */
public final class DialogShareContentThreadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView iconHolder;

  @NonNull
  public final TextView textAnnotation;

  @NonNull
  public final TextView textName;

  /**
   * Plain field assignment; inflate supplies views it has already found non-null.
   */
  public DialogShareContentThreadBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull MaterialCardView iconHolder, @NonNull TextView textAnnotation,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconHolder = iconHolder;
    this.textAnnotation = textAnnotation;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is passed to the inflater, so the root element's layout parameters are not resolved
   * against a container, and the returned tree stays unattached until the caller adds it.
   */
  @NonNull
  public static DialogShareContentThreadBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_share_content_thread, null, false);
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Four lookups run in order; breaking out at the first null leaves id pointing at that child,
    // which the code after the block reports.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconHolder;
      MaterialCardView iconHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconHolder == null) {
        break missingId;
      }

      id = R.id.textAnnotation;
      TextView textAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (textAnnotation == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new DialogShareContentThreadBinding((LinearLayout) rootView, icon, iconHolder,
          textAnnotation, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
