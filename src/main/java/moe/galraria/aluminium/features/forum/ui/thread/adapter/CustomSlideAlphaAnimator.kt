package moe.galraria.aluminium.features.forum.ui.thread.adapter

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.itemanimators.DefaultAnimator

/**
 * Both p and u put the item view back to zero translation, full alpha and zero elevation; n and o
 * do nothing.
 */
abstract class CustomSlideAlphaAnimator<T> : DefaultAnimator<T>() {
	override fun n(holder: RecyclerView.ViewHolder) {}
	override fun o(holder: RecyclerView.ViewHolder) {}

	override fun p(holder: RecyclerView.ViewHolder) {
		holder.itemView.apply {
			ViewCompat.setTranslationX(this, 0f)
			ViewCompat.setTranslationY(this, 0f)
			ViewCompat.setAlpha(this, 1f)
			ViewCompat.setElevation(this, 0f)
		}
	}

	override fun u(holder: RecyclerView.ViewHolder) {
		holder.itemView.apply {
			ViewCompat.setTranslationX(this, 0f)
			ViewCompat.setTranslationY(this, 0f)
			ViewCompat.setAlpha(this, 1f)
			ViewCompat.setElevation(this, 0f)
		}
	}
}
