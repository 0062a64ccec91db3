/*
 * Binds a media list row: a LinearLayout root with a cover image, title, subtitle and score texts,
 * and a score layout holding star and smiley icons. bind looks up seven children by id and passes
 * them to the constructor. The constructor also copies four of them into a second set of names, so
 * tvSubtitle, tvMediaTitle, tvScore and ivMediaCover point at the same views as subtitleText,
 * titleText, scoreText and coverImage.
 */
package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import moe.galraria.aluminium.R;

public final class ItemMediaListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ShapeableImageView coverImage;

  public final LinearLayout scoreLayout;

  public final ImageView scoreSmiley;

  public final ImageView scoreStar;

  public final TextView titleText;

  public final TextView scoreText;

  public final TextView subtitleText;

  public final TextView tvSubtitle;

  public final TextView tvMediaTitle;

  public final TextView tvScore;

  public final ShapeableImageView ivMediaCover;

  /**
   * Takes eight views. The four aliased fields get no parameters of their own and are filled from
   * subtitleText, titleText, scoreText and coverImage.
   */
  public ItemMediaListBinding(LinearLayout rootView,
      ShapeableImageView coverImage, LinearLayout scoreLayout,
      ImageView scoreSmiley, ImageView scoreStar, TextView titleText,
      TextView scoreText, TextView subtitleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.scoreLayout = scoreLayout;
    this.scoreSmiley = scoreSmiley;
    this.scoreStar = scoreStar;
    this.titleText = titleText;
    this.scoreText = scoreText;
    this.subtitleText = subtitleText;
    this.tvSubtitle = subtitleText;
    this.tvMediaTitle = titleText;
    this.tvScore = scoreText;
    this.ivMediaCover = coverImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemMediaListBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The id iv_media_cover feeds coverImage, so field names and layout ids do not match one to
      // one. When this view is missing, the message names iv_media_cover, for example
      // "moe.galraria.aluminium:id/iv_media_cover".
      id = R.id.iv_media_cover;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The order is fixed: cover, score layout, smiley, star, title, score, subtitle. The first
      // absent view in that order decides the reported id.
      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreSmiley;
      ImageView scoreSmiley = ViewBindings.findChildViewById(rootView, id);
      if (scoreSmiley == null) {
        break missingId;
      }

      id = R.id.scoreStar;
      ImageView scoreStar = ViewBindings.findChildViewById(rootView, id);
      if (scoreStar == null) {
        break missingId;
      }

      id = R.id.tv_media_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven children were found. A different root type
      // then throws ClassCastException instead of the missing-view exception.
      return new ItemMediaListBinding((LinearLayout) rootView, coverImage, scoreLayout, scoreSmiley,
          scoreStar, titleText, scoreText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
