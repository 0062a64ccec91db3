/*
 * Gives typed access to the activity_thread_editor views: a toolbar, a progress bar, a scroll
 * view, a column LinearLayout, a title EditText, a horizontal scroller, a ChipGroup with four
 * chips, a body EditText, and preview and post buttons. Both inflate overloads create the tree and
 * pass its root to bind, which looks up fourteen children by ID in a fixed order and throws on the
 * first missing one. The constructor then fills six further fields as second names for views it
 * already received, so those names need no IDs in the layout.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;

/**
 * View binding for the activity_thread_editor layout.
 */
public final class ActivityThreadEditorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout column;

  @NonNull
  public final EditText fieldThreadTitle;

  @NonNull
  public final HorizontalScrollView categoriesScroll;

  @NonNull
  public final ChipGroup chipGroupCategories;

  @NonNull
  public final Chip chipCategory1;

  @NonNull
  public final Chip chipCategory2;

  @NonNull
  public final Chip chipCategory3;

  @NonNull
  public final Chip chipAddCategory;

  @NonNull
  public final EditText editor;

  @NonNull
  public final MaterialButton buttonPreview;

  @NonNull
  public final MaterialButton buttonPost;

  /**
   * This field and the five below are not looked up; each refers to the same object as another
   * field, set at the end of the constructor.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Same object as progressLinear.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Same object as buttonPost.
   */
  @NonNull
  public final MaterialButton postButton;

  /**
   * Same object as fieldThreadTitle.
   */
  @NonNull
  public final EditText titleInput;

  /**
   * Same object as editor.
   */
  @NonNull
  public final EditText bodyInput;

  /**
   * Same object as categoriesScroll, the HorizontalScrollView, not chipGroupCategories.
   */
  @NonNull
  public final HorizontalScrollView chipContainer;

  public ActivityThreadEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull LinearProgressIndicator progressLinear,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout column,
      @NonNull EditText fieldThreadTitle, @NonNull HorizontalScrollView categoriesScroll,
      @NonNull ChipGroup chipGroupCategories, @NonNull Chip chipCategory1,
      @NonNull Chip chipCategory2, @NonNull Chip chipCategory3, @NonNull Chip chipAddCategory,
      @NonNull EditText editor, @NonNull MaterialButton buttonPreview,
      @NonNull MaterialButton buttonPost) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressLinear = progressLinear;
    this.scrollView = scrollView;
    this.column = column;
    this.fieldThreadTitle = fieldThreadTitle;
    this.categoriesScroll = categoriesScroll;
    this.chipGroupCategories = chipGroupCategories;
    this.chipCategory1 = chipCategory1;
    this.chipCategory2 = chipCategory2;
    this.chipCategory3 = chipCategory3;
    this.chipAddCategory = chipAddCategory;
    this.editor = editor;
    this.buttonPreview = buttonPreview;
    this.buttonPost = buttonPost;
    // The aliases are assigned from the same parameters as their originals, so each pair holds one
    // view; being final, neither field can later point elsewhere.
    this.coordinator = rootView;
    this.progressIndicator = progressLinear;
    this.postButton = buttonPost;
    this.titleInput = fieldThreadTitle;
    this.bodyInput = editor;
    this.chipContainer = categoriesScroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. addView below does the attaching, so bind gets the
    // layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_thread_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadEditorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in field order. If the three category chips exist but chipAddCategory does not,
    // id is R.id.chipAddCategory when the block is left, and editor and both buttons are never
    // searched.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressLinear;
      LinearProgressIndicator progressLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.column;
      LinearLayout column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.fieldThreadTitle;
      EditText fieldThreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldThreadTitle == null) {
        break missingId;
      }

      id = R.id.categoriesScroll;
      HorizontalScrollView categoriesScroll = ViewBindings.findChildViewById(rootView, id);
      if (categoriesScroll == null) {
        break missingId;
      }

      id = R.id.chipGroupCategories;
      ChipGroup chipGroupCategories = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategories == null) {
        break missingId;
      }

      // Each chip is a fixed, required child; a layout with fewer chips fails bind rather than
      // leaving a field null.
      id = R.id.chipCategory1;
      Chip chipCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (chipCategory1 == null) {
        break missingId;
      }

      id = R.id.chipCategory2;
      Chip chipCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (chipCategory2 == null) {
        break missingId;
      }

      id = R.id.chipCategory3;
      Chip chipCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (chipCategory3 == null) {
        break missingId;
      }

      id = R.id.chipAddCategory;
      Chip chipAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipAddCategory == null) {
        break missingId;
      }

      id = R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.buttonPreview;
      MaterialButton buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.buttonPost;
      MaterialButton buttonPost = ViewBindings.findChildViewById(rootView, id);
      if (buttonPost == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout, which the constructor also stores as
      // coordinator.
      return new ActivityThreadEditorBinding((CoordinatorLayout) rootView, toolbar, progressLinear,
          scrollView, column, fieldThreadTitle, categoriesScroll, chipGroupCategories,
          chipCategory1, chipCategory2, chipCategory3, chipAddCategory, editor, buttonPreview,
          buttonPost);
    }
    // Reached only via break; the id of the failed lookup is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
