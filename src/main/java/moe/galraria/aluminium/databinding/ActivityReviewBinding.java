/*
 * Inflates the activity_review layout, or binds an existing tree, and keeps typed references to
 * its root CoordinatorLayout and fifteen children. One child is not kept as a view: the view under
 * layoutUser goes to LayoutUserPostBinding.bind, and the nested binding it returns is stored
 * instead. Both inflate overloads end in bind, which resolves the ids in a fixed order from
 * progressIndicator to buttonDislike and constructs the object only when every one is found.
 * Otherwise it throws, naming the first missing id.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;

/**
 * View binding for the activity_review layout.
 */
public final class ActivityReviewBinding implements ViewBinding {
  /**
   * The root view passed to bind; getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeableImageView imageBanner;

  /**
   * Nested binding built from the view with id layoutUser; that layout's own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutUserPostBinding layoutUser;

  @NonNull
  public final LinearLayout groupTitle;

  @NonNull
  public final TextView textMediaTitle;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final LinearLayout groupQuote;

  @NonNull
  public final TextView textScore;

  /**
   * textUserRating1 and textUserRating2 are separate TextViews found under different ids, so
   * updating one does not touch the other.
   */
  @NonNull
  public final TextView textUserRating1;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final LinearLayout groupBottom;

  @NonNull
  public final TextView textUserRating2;

  @NonNull
  public final MaterialButton buttonLike;

  @NonNull
  public final MaterialButton buttonDislike;

  /**
   * Parameters follow bind's lookup order; the constructor only stores them and does no checking
   * of its own.
   */
  public ActivityReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull NestedScrollView scrollView,
      @NonNull ShapeableImageView imageBanner, @NonNull LayoutUserPostBinding layoutUser,
      @NonNull LinearLayout groupTitle, @NonNull TextView textMediaTitle,
      @NonNull TextView textSummary, @NonNull LinearLayout groupQuote, @NonNull TextView textScore,
      @NonNull TextView textUserRating1, @NonNull TextView textBody,
      @NonNull LinearLayout groupBottom, @NonNull TextView textUserRating2,
      @NonNull MaterialButton buttonLike, @NonNull MaterialButton buttonDislike) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.scrollView = scrollView;
    this.imageBanner = imageBanner;
    this.layoutUser = layoutUser;
    this.groupTitle = groupTitle;
    this.textMediaTitle = textMediaTitle;
    this.textSummary = textSummary;
    this.groupQuote = groupQuote;
    this.textScore = textScore;
    this.textUserRating1 = textUserRating1;
    this.textBody = textBody;
    this.groupBottom = groupBottom;
    this.textUserRating2 = textUserRating2;
    this.buttonLike = buttonLike;
    this.buttonDislike = buttonDislike;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so parent only supplies layout params; the addView below
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ShapeableImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      // Typed as plain View because it is only handed to LayoutUserPostBinding.bind.
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      // If this nested bind throws, the lookups from groupTitle onward never run.
      LayoutUserPostBinding binding_layoutUser = LayoutUserPostBinding.bind(layoutUser);

      id = R.id.groupTitle;
      LinearLayout groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.textMediaTitle;
      TextView textMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMediaTitle == null) {
        break missingId;
      }

      id = R.id.textSummary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.groupQuote;
      LinearLayout groupQuote = ViewBindings.findChildViewById(rootView, id);
      if (groupQuote == null) {
        break missingId;
      }

      id = R.id.textScore;
      // The assignment casts to TextView, so a view of another class under textScore throws
      // ClassCastException rather than the missing-view error.
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.textUserRating1;
      TextView textUserRating1 = ViewBindings.findChildViewById(rootView, id);
      if (textUserRating1 == null) {
        break missingId;
      }

      id = R.id.textBody;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.groupBottom;
      LinearLayout groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.textUserRating2;
      TextView textUserRating2 = ViewBindings.findChildViewById(rootView, id);
      if (textUserRating2 == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      MaterialButton buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.buttonDislike;
      MaterialButton buttonDislike = ViewBindings.findChildViewById(rootView, id);
      if (buttonDislike == null) {
        break missingId;
      }

      // The nested binding, not the raw layoutUser view, fills the fifth argument; the root cast
      // happens only after all fifteen lookups succeed.
      return new ActivityReviewBinding((CoordinatorLayout) rootView, progressIndicator, scrollView,
          imageBanner, binding_layoutUser, groupTitle, textMediaTitle, textSummary, groupQuote,
          textScore, textUserRating1, textBody, groupBottom, textUserRating2, buttonLike,
          buttonDislike);
    }
    // If everything through textBody is found but groupBottom is missing, id equals
    // R.id.groupBottom and the message names it; textUserRating2, buttonLike and buttonDislike are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
