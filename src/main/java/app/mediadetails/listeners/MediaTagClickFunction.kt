/*
 * Callback for a media tag that either opens a popularity-sorted browse screen filtered by the
 * tag's name, or shows the tag's description in a small inverse-coloured popup below the clicked
 * view. The two public constructors differ only in argument order, and that order selects the
 * mode: fragment first means browse, tag first means popup. The popup is built in code as a
 * FrameLayout holding a styled TextView, which is measured before the PopupWindow is sized from
 * it.
 */
package app.mediadetails.listeners

import android.transition.Fade
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.browse.actions.BrowseActionLambda
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.platform.MaterialFade
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.media.MediaTag
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment
import moe.galraria.convenience.resolveColor

class MediaTagClickFunction private constructor(
    private val mode: Int,
    private val targetFragment: MediaOverviewFragment,
    private val tag: MediaTag
) : (Any) -> Any {
    /**
     * Tag-first order selects mode 1, the description popup.
     */
    constructor(tag: MediaTag, targetFragment: MediaOverviewFragment) : this(1, targetFragment, tag)

    /**
     * Fragment-first order selects mode 0, the browse action.
     */
    constructor(targetFragment: MediaOverviewFragment, tag: MediaTag) : this(0, targetFragment, tag)

    override fun invoke(p1: Any): Any {
        if (mode == 0) {
            targetFragment.viewModel.mediaType?.let { type ->
                BrowseMediaActivity.intentWithFilters(
                    type, MediaSortMode.Popularity, BrowseActionLambda(tag.name, 1)
                ).startFromFragment(targetFragment)
            }
        } else {
            // A tag with no description shows nothing.
            tag.description?.let { desc ->
                FrameLayout(targetFragment.requireContext()).also { holder ->
                    val backgroundColor = resolveColor(holder.context, R.attr.colorSurfaceInverse)
                    val description = TextView(holder.context).also { tv ->
                        tv.layoutParams = FrameLayout.LayoutParams(-2, -2).also {
                            it.leftMargin = Helper.dpToPx(8).toInt()
                            it.rightMargin = Helper.dpToPx(8).toInt()
                            it.topMargin = Helper.dpToPx(4).toInt()
                            it.bottomMargin = Helper.dpToPx(4).toInt()
                        }
                        tv.setPadding(
                            Helper.dpToPx(8).toInt(), Helper.dpToPx(4).toInt(),
                            Helper.dpToPx(8).toInt(), Helper.dpToPx(4).toInt()
                        )
                        tv.text = desc
                        // Caps the text at 280dp so long descriptions wrap instead of widening the
                        // popup.
                        tv.maxWidth = Helper.dpToPx(280).toInt()
                        // Any failure while resolving or applying the text appearance is swallowed
                        // and the default style stays. The colour set next comes afterwards, so it
                        // overrides any colour from the appearance.
                        runCatching {
                            MaterialAttributes.resolve(tv.context, R.attr.textAppearanceBodySmall)?.let {
                                tv.setTextAppearance(it.resourceId)
                            }
                        }
                        tv.setTextColor(resolveColor(tv.context, R.attr.colorOnSurfaceInverse))
                        tv.background = MaterialShapeDrawable().also {
                            it.setTint(backgroundColor)
                            it.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(Helper.dpToPx(4)).build()
                            it.elevation = Helper.dpToPx(3)
                        }
                    }
                    holder.addView(description)
                    // The holder must be measured before the popup is created, because the popup's
                    // width and height below are copied from its measured size.
                    holder.measure(-2, -2)
                    // The last argument makes the popup focusable.
                    val popup = PopupWindow(holder, -2, -2, true)
                    popup.enterTransition = MaterialFade()
                    // Entry uses a Material fade; exit uses a plain 200 ms fade with
                    // fast-out-slow-in easing.
                    popup.exitTransition = Fade().also {
                        it.duration = 200
                        it.interpolator = FastOutSlowInInterpolator()
                    }
                    popup.width = holder.measuredWidth
                    popup.height = holder.measuredHeight
                    // p1 must be the anchor View; anything else throws ClassCastException.
                    popup.showAsDropDown(p1 as View)
                }
            }
        }
        // Returns Unit in every mode, because the declared result is Any.
        return Unit
    }
}
