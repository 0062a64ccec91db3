/*
 * Inflates the activity_media_page layout, or binds an existing tree, and keeps the root
 * CoordinatorLayout, a nested LayoutMediaHeaderBinding built from the view with id header, a
 * NestedScrollView and a ViewPager. Both inflate overloads call bind, which checks header first
 * and constructs the object only after all three ids resolve.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import moe.galraria.aluminium.R;

/**
 * View binding for the activity_media_page layout.
 */
public final class ActivityMediaPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Built by LayoutMediaHeaderBinding.bind from the view found under id header, so that layout's
   * own views are reached through this object.
   */
  @NonNull
  public final LayoutMediaHeaderBinding header;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewPager viewPager;

  public ActivityMediaPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutMediaHeaderBinding header, @NonNull NestedScrollView scrollView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If this nested bind throws, scrollView and viewPager are never looked up.
      LayoutMediaHeaderBinding binding_header = LayoutMediaHeaderBinding.bind(header);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMediaPageBinding((CoordinatorLayout) rootView, binding_header, scrollView,
          viewPager);
    }
    // With header and scrollView present but viewPager absent, id holds R.id.viewPager and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
