/*
 * Holds typed references to every required view of the activity_user layout, so callers use fields
 * instead of repeated lookups. Callers either inflate, which creates the tree from
 * R.layout.activity_user and hands its root to bind, or call bind directly on a tree they already
 * have. bind resolves each id under the root in a fixed order. It stops at the first id that is
 * absent and throws a NullPointerException naming it; otherwise it passes every view to the
 * constructor. The included message layout is wrapped in its own EmptyStateIconBinding rather than
 * kept as a raw View.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.tabs.TabLayout;

import moe.galraria.aluminium.R;

/**
 * View binding for the activity_user layout.
 */
public final class ActivityUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * CoordinatorLayout, so this must be the layout's top-level view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView bannerBackground;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView bannerGradient;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout expandingView;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView flairText;

  @NonNull
  public final TextView accentText;

  @NonNull
  public final TextView animeCount;

  @NonNull
  public final TextView mangaCount;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final MaterialButton aboutButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout cornerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarFlairText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout revealContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Binding for the included layout with id message, built from that view in bind, so its children
   * are reached through message's own fields.
   */
  @NonNull
  public final EmptyStateIconBinding message;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each is
   * non-null before calling this.
   */
  public ActivityUserBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView bannerBackground,
      @NonNull ImageView banner, @NonNull ImageView bannerGradient,
      @NonNull LinearLayout headerLayout, @NonNull ShapeableImageView avatar,
      @NonNull LinearLayout expandingView, @NonNull TextView username, @NonNull TextView flairText,
      @NonNull TextView accentText, @NonNull TextView animeCount, @NonNull TextView mangaCount,
      @NonNull MaterialButton followButton, @NonNull MaterialButton aboutButton,
      @NonNull MaterialButton actionButton, @NonNull FrameLayout cornerView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView toolbarFlairText, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout revealContainer, @NonNull LinearLayout contentLayout,
      @NonNull ViewPager viewPager, @NonNull EmptyStateIconBinding message) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.bannerBackground = bannerBackground;
    this.banner = banner;
    this.bannerGradient = bannerGradient;
    this.headerLayout = headerLayout;
    this.avatar = avatar;
    this.expandingView = expandingView;
    this.username = username;
    this.flairText = flairText;
    this.accentText = accentText;
    this.animeCount = animeCount;
    this.mangaCount = mangaCount;
    this.followButton = followButton;
    this.aboutButton = aboutButton;
    this.actionButton = actionButton;
    this.cornerView = cornerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarFlairText = toolbarFlairText;
    this.tabLayout = tabLayout;
    this.revealContainer = revealContainer;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.message = message;
  }

  /**
   * Satisfies ViewBinding by returning the same CoordinatorLayout passed to the constructor, the
   * view to hand to setContentView or to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params. The inflater also
    // returns the layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // Attachment is done here by hand after inflation, so the binding is built on the layout root
    // whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the top-level view of activity_user. ViewBindings.findChildViewById searches under
   * rootView and returns null when no view has the id.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Each lookup first stores its id, so after a break id still names the absent view. Only the
    // first absent view is reported, because checking stops there. For example, if appBar and
    // collapsingToolbar exist but bannerBackground does not, id holds R.id.bannerBackground at the
    // break.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.bannerBackground;
      ImageView bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerGradient;
      ImageView bannerGradient = ViewBindings.findChildViewById(rootView, id);
      if (bannerGradient == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.expandingView;
      LinearLayout expandingView = ViewBindings.findChildViewById(rootView, id);
      if (expandingView == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.flairText;
      TextView flairText = ViewBindings.findChildViewById(rootView, id);
      if (flairText == null) {
        break missingId;
      }

      id = R.id.accentText;
      TextView accentText = ViewBindings.findChildViewById(rootView, id);
      if (accentText == null) {
        break missingId;
      }

      id = R.id.animeCount;
      TextView animeCount = ViewBindings.findChildViewById(rootView, id);
      if (animeCount == null) {
        break missingId;
      }

      id = R.id.mangaCount;
      TextView mangaCount = ViewBindings.findChildViewById(rootView, id);
      if (mangaCount == null) {
        break missingId;
      }

      id = R.id.followButton;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.aboutButton;
      MaterialButton aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cornerView;
      FrameLayout cornerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerView == null) {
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

      id = R.id.toolbarFlairText;
      TextView toolbarFlairText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFlairText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.revealContainer;
      FrameLayout revealContainer = ViewBindings.findChildViewById(rootView, id);
      if (revealContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Looked up as a plain View because it is wrapped in EmptyStateIconBinding below rather than
      // stored directly.
      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      EmptyStateIconBinding binding_message = EmptyStateIconBinding.bind(message);

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a CoordinatorLayout.
      return new ActivityUserBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          bannerBackground, banner, bannerGradient, headerLayout, avatar, expandingView, username,
          flairText, accentText, animeCount, mangaCount, followButton, aboutButton, actionButton,
          cornerView, toolbar, toolbarTitle, toolbarFlairText, tabLayout, revealContainer,
          contentLayout, viewPager, binding_message);
    }
    // getResourceName returns the package:type/entry form of the id. For the example above the
    // message ends in id/bannerBackground, which points to the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with null fields, means every @NonNull field
    // holds a real view once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
