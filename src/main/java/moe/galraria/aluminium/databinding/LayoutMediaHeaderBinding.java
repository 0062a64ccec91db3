/*
 * Wraps the layout_media_header resource, whose root is an AppBarLayout. The root holds a
 * collapsing toolbar, a toolbar, several text views, two buttons, a tab strip, a background image
 * and a cover image. The inflate overloads build the tree and pass it to bind, which looks up
 * eleven children in a fixed order and stops at the first absent one. Every field is final and set
 * once in the constructor. appBarLayout is the same object as rootView rather than a separate
 * lookup.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import moe.galraria.aluminium.R;

/**
 * View binding for the layout_media_header layout.
 */
public final class LayoutMediaHeaderBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final MaterialButton buttonEditEntry;

  @NonNull
  public final MaterialButton buttonFavorite;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView appBarBackground;

  @NonNull
  public final ShapeableImageView mediaCover;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView optionalSubtitle;

  @NonNull
  public final TextView contentInfo;

  /**
   * Not found by bind. It aliases the root, so code that reaches the app bar through either field
   * touches the same view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The argument order must match the call in bind. Five parameters are TextViews and two are
   * MaterialButtons, so swapping neighbours of the same type would still compile but wire the
   * wrong views.
   */
  public LayoutMediaHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout ctl, @NonNull MaterialToolbar toolbar,
      @NonNull TextView textTitle, @NonNull MaterialButton buttonEditEntry,
      @NonNull MaterialButton buttonFavorite, @NonNull TabLayout tabLayout,
      @NonNull ImageView appBarBackground, @NonNull ShapeableImageView mediaCover,
      @NonNull TextView toolbarTitle, @NonNull TextView optionalSubtitle,
      @NonNull TextView contentInfo) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
    this.buttonEditEntry = buttonEditEntry;
    this.buttonFavorite = buttonFavorite;
    this.tabLayout = tabLayout;
    this.appBarBackground = appBarBackground;
    this.mediaCover = mediaCover;
    this.toolbarTitle = toolbarTitle;
    this.optionalSubtitle = optionalSubtitle;
    this.contentInfo = contentInfo;
    this.appBarLayout = rootView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes the root's layout parameters during inflation even when attachToParent is false.
   * addView runs only when it is true, and then parent must be non-null.
   */
  @NonNull
  public static LayoutMediaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_media_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the ID before looking it up, so the value left in id after a break names the
   * first absent view. For example, if ctl through buttonFavorite are found but tabLayout is not,
   * appBarBackground and the views after it are never checked, and the exception names
   * "id/tabLayout". A view found under an ID but of another class fails with ClassCastException at
   * its assignment instead.
   */
  @NonNull
  public static LayoutMediaHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.buttonEditEntry;
      MaterialButton buttonEditEntry = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditEntry == null) {
        break missingId;
      }

      id = R.id.buttonFavorite;
      MaterialButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.appBarBackground;
      ImageView appBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackground == null) {
        break missingId;
      }

      id = R.id.mediaCover;
      ShapeableImageView mediaCover = ViewBindings.findChildViewById(rootView, id);
      if (mediaCover == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.optionalSubtitle;
      TextView optionalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (optionalSubtitle == null) {
        break missingId;
      }

      id = R.id.contentInfo;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      // The AppBarLayout cast runs last, so a wrong root type shows up only after all eleven
      // children were found.
      return new LayoutMediaHeaderBinding((AppBarLayout) rootView, ctl, toolbar, textTitle,
          buttonEditEntry, buttonFavorite, tabLayout, appBarBackground, mediaCover, toolbarTitle,
          optionalSubtitle, contentInfo);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
