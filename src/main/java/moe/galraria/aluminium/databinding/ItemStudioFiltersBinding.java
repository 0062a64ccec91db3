/*
 * Binds the item_studio_filters layout to fields: a FrameLayout with a LinearLayout, sort and
 * language chips, and a FilterGroup from the app's core presentation package. Callers go through
 * inflate or bind. bind finds every child before constructing the object and throws if any is
 * absent, so an instance from bind holds no null field.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.core.presentation.FilterGroup;

/**
 * View binding for the item_studio_filters layout.
 */
public final class ItemStudioFiltersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Chip chipSort;

  @NonNull
  public final Chip chipLanguage;

  @NonNull
  public final FilterGroup filterGroup;

  public ItemStudioFiltersBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout,
      @NonNull Chip chipSort, @NonNull Chip chipLanguage, @NonNull FilterGroup filterGroup) {
    this.rootView = rootView;
    this.layout = layout;
    this.chipSort = chipSort;
    this.chipLanguage = chipLanguage;
    this.filterGroup = filterGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudioFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout attributes are not applied until a
    // container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudioFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attach is false; the manual addView afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_studio_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudioFiltersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.chipSort;
      Chip chipSort = ViewBindings.findChildViewById(rootView, id);
      if (chipSort == null) {
        break missingId;
      }

      id = R.id.chipLanguage;
      Chip chipLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chipLanguage == null) {
        break missingId;
      }

      id = R.id.filterGroup;
      // The lookup is generic, so the cast happens at this assignment. The view declared with this
      // id must be a FilterGroup, or ClassCastException is thrown instead of a null result.
      FilterGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root class throws ClassCastException.
      return new ItemStudioFiltersBinding((FrameLayout) rootView, layout, chipSort, chipLanguage,
          filterGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
