package moe.galraria.aluminium.features.forum.ui.browser

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.card.MaterialCardView

class CustomMaterialCardView(
	context: Context,
	attributeSet: AttributeSet
) : MaterialCardView(context, attributeSet, 0) {

	/**
	 * Starts false, so the card takes every touch until this is set to true.
	 */
	var shouldBeClickable = false

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		// When clickable, the children receive the touch;
		// otherwise the card intercepts it
		return !this.shouldBeClickable
	}
}
