/*
 * Binds the dialog_home layout: a LinearLayout root with a banner, a current-account row (avatar,
 * username, user id, icon button), a RecyclerView of accounts, and manage, settings and about
 * rows. inflate builds the tree and passes its root to bind. bind looks up the ten children in
 * order and throws a NullPointerException naming the first one missing; otherwise it hands all of
 * them to the constructor.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

/**
 * View binding for the dialog_home layout.
 */
public final class DialogHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView banner;

  @NonNull
  public final LinearLayout currentAccountRow;

  @NonNull
  public final ShapeableImageView avi;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView userId;

  @NonNull
  public final MaterialButton iconButton;

  /**
   * Only the view is bound here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView accountRecycler;

  @NonNull
  public final LinearLayout rowManage;

  @NonNull
  public final LinearLayout rowSettings;

  @NonNull
  public final LinearLayout rowAbout;

  /**
   * Assigns without checks; non-null values are ensured by bind, not here.
   */
  public DialogHomeBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView banner,
      @NonNull LinearLayout currentAccountRow, @NonNull ShapeableImageView avi,
      @NonNull TextView username, @NonNull TextView userId, @NonNull MaterialButton iconButton,
      @NonNull RecyclerView accountRecycler, @NonNull LinearLayout rowManage,
      @NonNull LinearLayout rowSettings, @NonNull LinearLayout rowAbout) {
    this.rootView = rootView;
    this.banner = banner;
    this.currentAccountRow = currentAccountRow;
    this.avi = avi;
    this.username = username;
    this.userId = userId;
    this.iconButton = iconButton;
    this.accountRecycler = accountRecycler;
    this.rowManage = rowManage;
    this.rowSettings = rowSettings;
    this.rowAbout = rowAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind, while a non-null parent
    // still provides layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the absent view. For
    // example, if banner through userId exist but iconButton does not, the message ends in
    // id/iconButton.
    missingId: {
      id = R.id.banner;
      ShapeableImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.currentAccountRow;
      LinearLayout currentAccountRow = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountRow == null) {
        break missingId;
      }

      id = R.id.avi;
      ShapeableImageView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.iconButton;
      MaterialButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.accountRecycler;
      RecyclerView accountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycler == null) {
        break missingId;
      }

      id = R.id.rowManage;
      LinearLayout rowManage = ViewBindings.findChildViewById(rootView, id);
      if (rowManage == null) {
        break missingId;
      }

      id = R.id.rowSettings;
      LinearLayout rowSettings = ViewBindings.findChildViewById(rootView, id);
      if (rowSettings == null) {
        break missingId;
      }

      id = R.id.rowAbout;
      LinearLayout rowAbout = ViewBindings.findChildViewById(rootView, id);
      if (rowAbout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires a LinearLayout root.
      return new DialogHomeBinding((LinearLayout) rootView, banner, currentAccountRow, avi,
          username, userId, iconButton, accountRecycler, rowManage, rowSettings, rowAbout);
    }
    // Throwing here keeps every @NonNull field backed by a real view once bind returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
