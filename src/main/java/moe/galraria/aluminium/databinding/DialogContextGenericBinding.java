/*
 * Binds the dialog_context_generic layout, a FrameLayout root holding a touchOutside view, a
 * transition view, content with a progress indicator, a menu card with its containers, and a
 * preview card with an image. inflate creates the tree and passes its root to bind. bind looks up
 * the ten children in order and throws a NullPointerException naming the first one missing. Two
 * extra fields, cardPreview and layoutOptions, are never looked up; they are set from previewCard
 * and menuLayout, so each pair names one view.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;

/**
 * View binding for the dialog_context_generic layout.
 */
public final class DialogContextGenericBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View touchOutside;

  @NonNull
  public final View transitionDummy;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final MaterialCardView menuWrapper;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final MaterialCardView previewCard;

  @NonNull
  public final ShapeableImageView previewImage;

  /**
   * Same object as previewCard; any change made through either field affects the one card.
   */
  @NonNull
  public final MaterialCardView cardPreview;

  /**
   * Same object as menuLayout, not menuContainer or optionsContainer.
   */
  @NonNull
  public final LinearLayout layoutOptions;

  /**
   * Takes eleven views. cardPreview and layoutOptions have no parameters of their own and are
   * derived at the end.
   */
  public DialogContextGenericBinding(@NonNull FrameLayout rootView, @NonNull View touchOutside,
      @NonNull View transitionDummy, @NonNull FrameLayout content,
      @NonNull LinearProgressIndicator progress, @NonNull MaterialCardView menuWrapper,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout menuContainer,
      @NonNull LinearLayout optionsContainer, @NonNull MaterialCardView previewCard,
      @NonNull ShapeableImageView previewImage) {
    this.rootView = rootView;
    this.touchOutside = touchOutside;
    this.transitionDummy = transitionDummy;
    this.content = content;
    this.progress = progress;
    this.menuWrapper = menuWrapper;
    this.menuLayout = menuLayout;
    this.menuContainer = menuContainer;
    this.optionsContainer = optionsContainer;
    this.previewCard = previewCard;
    this.previewImage = previewImage;
    // Both aliases copy the parameter references, so cardPreview equals previewCard and
    // layoutOptions equals menuLayout for the life of the binding.
    this.cardPreview = previewCard;
    this.layoutOptions = menuLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContextGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContextGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind, while a non-null parent
    // still provides layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_context_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContextGenericBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in field order, and the first null leaves the block with id set to that view.
    // For example, if touchOutside and transitionDummy exist but content does not, id is
    // R.id.content.
    missingId: {
      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.transitionDummy;
      View transitionDummy = ViewBindings.findChildViewById(rootView, id);
      if (transitionDummy == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.menuWrapper;
      MaterialCardView menuWrapper = ViewBindings.findChildViewById(rootView, id);
      if (menuWrapper == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.previewCard;
      MaterialCardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ShapeableImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The cast requires the top-level view to be a FrameLayout. The aliases are filled in by the
      // constructor, not here.
      return new DialogContextGenericBinding((FrameLayout) rootView, touchOutside, transitionDummy,
          content, progress, menuWrapper, menuLayout, menuContainer, optionsContainer, previewCard,
          previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
