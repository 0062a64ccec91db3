/*
 * Inflates the activity_person_page layout, or binds an existing tree, and keeps typed references
 * to the root CoordinatorLayout and fourteen children, from appBarLayout through viewPager. Both
 * inflate overloads go through bind, which looks the ids up in one fixed order and calls the
 * constructor only when every one resolves. A failed lookup stops at once and reports the first
 * missing id. Each child field is typed to the class its lookup casts to, except headerBackground,
 * which only needs to be a View.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import moe.galraria.aluminium.R;

/**
 * View binding for the activity_person_page layout.
 */
public final class ActivityPersonPageBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to CoordinatorLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  /**
   * Declared as plain View, so whatever view class the layout uses for headerBackground satisfies
   * the lookup, and only View methods are available through this field.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final LinearLayout mediaLinearLayout;

  /**
   * Declared as ShapeableImageView, unlike imageBackground, which is only an ImageView; the lookup
   * for each field casts to that narrower or wider type.
   */
  @NonNull
  public final ShapeableImageView imagePicture;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNativeName;

  @NonNull
  public final MaterialButton buttonFavorite;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A TextView separate from the toolbar, found under its own id toolbarTitle.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the lookup order in bind; the constructor only stores them and checks
   * nothing, so a direct caller is responsible for the non-null contract.
   */
  public ActivityPersonPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout ctl,
      @NonNull View headerBackground, @NonNull ImageView imageBackground,
      @NonNull LinearLayout mediaLinearLayout, @NonNull ShapeableImageView imagePicture,
      @NonNull TextView textName, @NonNull TextView textNativeName,
      @NonNull MaterialButton buttonFavorite, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TabLayout tabLayout,
      @NonNull LinearProgressIndicator progressLinear, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ctl = ctl;
    this.headerBackground = headerBackground;
    this.imageBackground = imageBackground;
    this.mediaLinearLayout = mediaLinearLayout;
    this.imagePicture = imagePicture;
    this.textName = textName;
    this.textNativeName = textNativeName;
    this.buttonFavorite = buttonFavorite;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tabLayout = tabLayout;
    this.progressLinear = progressLinear;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here; attaching is done by the addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      // Typed as View, so the cast inserted for this assignment accepts any view class found under
      // headerBackground.
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.mediaLinearLayout;
      LinearLayout mediaLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLinearLayout == null) {
        break missingId;
      }

      id = R.id.imagePicture;
      // If the view under imagePicture is an ImageView but not a ShapeableImageView, this
      // assignment throws ClassCastException instead of taking the missing-view path.
      ShapeableImageView imagePicture = ViewBindings.findChildViewById(rootView, id);
      if (imagePicture == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNativeName;
      TextView textNativeName = ViewBindings.findChildViewById(rootView, id);
      if (textNativeName == null) {
        break missingId;
      }

      id = R.id.buttonFavorite;
      MaterialButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.progressLinear;
      LinearProgressIndicator progressLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed, so a missing child is
      // reported before any problem with the root's type.
      return new ActivityPersonPageBinding((CoordinatorLayout) rootView, appBarLayout, ctl,
          headerBackground, imageBackground, mediaLinearLayout, imagePicture, textName,
          textNativeName, buttonFavorite, toolbar, toolbarTitle, tabLayout, progressLinear,
          viewPager);
    }
    // If every view through buttonFavorite is found but toolbar is missing, id equals
    // R.id.toolbar, the message names it, and toolbarTitle, tabLayout, progressLinear and
    // viewPager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
