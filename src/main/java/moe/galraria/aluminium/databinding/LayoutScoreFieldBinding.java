/*
 * Wraps the layout_score_field resource, giving typed access to its root LinearLayout, a TextField
 * and a Slider. bind finds both children by ID before constructing the holder, and the slider can
 * then be reached through two fields.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.core.ui.view.TextField;

/**
 * View binding for the layout_score_field layout.
 */
public final class LayoutScoreFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextField fieldScoreInt;

  @NonNull
  public final Slider sliderScore;

  /**
   * Never looked up on its own. The constructor assigns it the same Slider as sliderScore, so
   * listeners or values set through one field are seen through the other.
   */
  @NonNull
  public final Slider slider;

  /**
   * Takes only two children; the third field is taken from sliderScore rather than passed in.
   */
  public LayoutScoreFieldBinding(@NonNull LinearLayout rootView, @NonNull TextField fieldScoreInt,
      @NonNull Slider sliderScore) {
    this.rootView = rootView;
    this.fieldScoreInt = fieldScoreInt;
    this.sliderScore = sliderScore;
    this.slider = sliderScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_score_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires fieldScoreInt first, then sliderScore. If the text field is absent, the slider is
   * never searched and the message names "id/fieldScoreInt". A view under either ID that is of
   * another class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static LayoutScoreFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.fieldScoreInt;
      TextField fieldScoreInt = ViewBindings.findChildViewById(rootView, id);
      if (fieldScoreInt == null) {
        break missingId;
      }

      id = R.id.sliderScore;
      Slider sliderScore = ViewBindings.findChildViewById(rootView, id);
      if (sliderScore == null) {
        break missingId;
      }

      return new LayoutScoreFieldBinding((LinearLayout) rootView, fieldScoreInt, sliderScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
