/*
 * Maps each animation frame to a view change chosen by an integer kind, with the animated target
 * and an extra object cast to whatever that kind needs. Two kinds morph a list card: its corner
 * radius shrinks and its indicator fades in as the animation runs. Another kind reapplies an image
 * viewer's current transform and notifies its translate listener. The fallback reads the animated
 * value as an elevation. Unlike ActionDispatcher, the constructor takes target before kind.
 */
package app.handlers

import android.animation.ValueAnimator
import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoreAdapter2
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.TableAdapter
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter
import moe.galraria.aluminium.ui.common.Aniloupe

class AnimatorUpdateDispatcher(val target: Any?, val kind: Int, val extra: Any?) :
    ValueAnimator.AnimatorUpdateListener {

  @Suppress("UNCHECKED_CAST")
  override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    when (kind) {
      0 ->
          with(target as AdvancedScoreAdapter2.AdvancedScore2ViewHolder) {
            val adapter = extra as AdvancedScoreAdapter2
            val progress = valueAnimator.animatedFraction
            // The factor 1 - progress shrinks the corner radius from 8dp at the start to 0 at the
            // end. For example, progress 0.25 gives 8dp × 0.75 = 6dp. The indicator's alpha rises
            // with progress at the same time.
            binding.card.shapeAppearanceModel =
                TableAdapter.createCornerShape(
                    adapter, 0f, Helper.run { 8.dpToPx() } * ((progress - 1) * -1))
            binding.indicator.alpha = progress
          }
      1 ->
          (target as Aniloupe).let { view ->
            val iv = extra as ImageView
            view.applyTransform(view.currentTransform())
            view.viewTranslateListener?.onViewTranslate(iv)
          }
      2 ->
          with(target as ListEditorAdapter.MediaListViewHolder) {
            val adapter = extra as ListEditorAdapter
            val progress = valueAnimator.animatedFraction
            binding.card.shapeAppearanceModel =
                adapter.buildShapeAppearance(
                    0f, Helper.run { 8.dpToPx() } * ((progress - 1) * -1))
            binding.indicator.alpha = progress
          }
      else ->
          with(target as AppBarLayout) {
            val shape = extra as MaterialShapeDrawable
            // The animator must produce Float values for this cast. The same elevation goes to the
            // extra drawable and, when it is a MaterialShapeDrawable, to the status bar
            // foreground.
            val elevation = valueAnimator.animatedValue as Float
            shape.elevation = elevation
            val bg = statusBarForeground
            if (bg is MaterialShapeDrawable) {
              bg.elevation = elevation
            }
            // AppBarLayout keeps its lift-on-scroll listeners private; no caller uses this kind.
          }
    }
  }
}
