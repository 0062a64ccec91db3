package moe.galraria.aluminium.features.forum.ui.thread.adapter

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.itemanimators.DefaultAnimator

/**
 * Both cleanups put the item view back to zero translation, full alpha and zero elevation; the add
 * preparation and the change cleanup do nothing.
 */
abstract class CustomSlideAlphaAnimator<T> : DefaultAnimator<T>() {
	override fun addAnimationPrepare(holder: RecyclerView.ViewHolder) {}
	override fun changeAnimationCleanup(holder: RecyclerView.ViewHolder) {}

	override fun addAnimationCleanup(holder: RecyclerView.ViewHolder) {
		holder.itemView.apply {
			ViewCompat.setTranslationX(this, 0f)
			ViewCompat.setTranslationY(this, 0f)
			ViewCompat.setAlpha(this, 1f)
			ViewCompat.setElevation(this, 0f)
		}
	}

	override fun removeAnimationCleanup(holder: RecyclerView.ViewHolder) {
		holder.itemView.apply {
			ViewCompat.setTranslationX(this, 0f)
			ViewCompat.setTranslationY(this, 0f)
			ViewCompat.setAlpha(this, 1f)
			ViewCompat.setElevation(this, 0f)
		}
	}
}
