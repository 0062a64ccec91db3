/*
 * Wraps the preview_entry resource, exposing a LinearLayout root that holds a media LinearLayout,
 * a ShapeableImageView cover, a title TextView, a TabLayout and a ViewPager. Both inflate
 * overloads create the tree without attaching it, optionally add it to a parent, and pass it to
 * bind. bind finds the five children in order and throws on the first absent one.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import moe.galraria.aluminium.R;

/**
 * View binding for the preview_entry layout.
 */
public final class PreviewEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout media;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns the views as given without checks; only bind verifies that they exist and come from
   * one tree.
   */
  public PreviewEntryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout media,
      @NonNull ShapeableImageView coverImage, @NonNull TextView title,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.media = media;
    this.coverImage = coverImage;
    this.title = title;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and has no parent-derived layout parameters.
   */
  @NonNull
  public static PreviewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is media, coverImage, title, tabLayout, viewPager. For example, if title is
   * absent, id stays at R.id.title, tabLayout and viewPager are never searched, and the exception
   * ends in "id/title". A view found under an ID but of another class throws ClassCastException at
   * its assignment.
   */
  @NonNull
  public static PreviewEntryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.media;
      LinearLayout media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, so a root of another type fails only
      // after all five children are found.
      return new PreviewEntryBinding((LinearLayout) rootView, media, coverImage, title, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
