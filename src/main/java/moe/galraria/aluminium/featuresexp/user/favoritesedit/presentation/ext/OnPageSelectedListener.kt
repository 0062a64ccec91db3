/*
 * Adapts ViewPager's three-callback page-change listener, so the handler is invoked with the new
 * position only when a page is selected; scroll events are ignored.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext

import androidx.viewpager.widget.ViewPager
import app.favorites.viewer.ViewerBackPressedHandler

fun ViewPager.addOnPageSelectedListener(listener: ViewerBackPressedHandler) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            listener.invoke(position)
        }
    })
}
