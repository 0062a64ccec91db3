/*
 * Wraps the molecule_section_header resource, exposing its FrameLayout root along with a
 * headerLayout LinearLayout and two TextViews, title and label. Instances come from bind, reached
 * directly or through either inflate overload, and exist only if all three children are found.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.galraria.aluminium.R;

/**
 * View binding for the molecule_section_header layout.
 */
public final class MoleculeSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView label;

  /**
   * title and label share a type, so passing them in the wrong order compiles and quietly
   * mislabels the fields.
   */
  public MoleculeSectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView title, @NonNull TextView label) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.title = title;
    this.label = label;
  }

  /**
   * Returns the root with its concrete FrameLayout type rather than plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.molecule_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run headerLayout, title, label, and each stores its ID in id first, so a break leaves
   * the absent view's ID behind. For example, a tree with headerLayout and label but no title
   * yields a message ending in "id/title", and label is never searched. The FrameLayout cast can
   * fail only after all three lookups pass.
   */
  @NonNull
  public static MoleculeSectionHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new MoleculeSectionHeaderBinding((FrameLayout) rootView, headerLayout, title, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
