/*
 * Makes the abstract slide-alpha animator concrete, typed with itself as parameter.
 */
package moe.galraria.aluminium.features.forum.ui.thread.adapter

class CustomSlideUpAlphaAnimator : CustomSlideAlphaAnimator<CustomSlideUpAlphaAnimator>() {
	companion object
}
