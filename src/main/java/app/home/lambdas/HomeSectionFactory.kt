/*
 * A no-argument factory builds one of three home-screen objects, chosen by mode: a badge drawable
 * tinted with the theme's primary colours, or a section header item for the current anime or manga
 * list. Its return type is Any, so callers must cast the result to BadgeDrawable or
 * CurrentSectionItem to match the mode they constructed it with. Each call builds a new object.
 */
package app.home.lambdas

import com.google.android.material.badge.BadgeDrawable
import moe.galraria.aluminium.api.ext.MediaListStatusExt
import moe.galraria.aluminium.features.home.HomeCollapseAction
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.aluminium.features.home.adapter.CurrentSectionItem
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class HomeSectionFactory(private val targetFragment: HomeFragment, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        if (mode == 0) {
            // requireContext throws when the fragment is not attached, so this may only run while
            // it is.
            val drawable = BadgeDrawable.create(targetFragment.requireContext())
            drawable.setBackgroundColor(
                resolveColor(
                    targetFragment.requireContext(),
                    TonalColor.primary
                )
            )
            drawable.setBadgeTextColor(
                resolveColor(
                    targetFragment.requireContext(),
                    TonalColor.onPrimary
                )
            )
            return drawable
        } else if (mode == 1) {
            // Mode 1 titles the header with the CURRENT status name for anime and pairs it with
            // collapse action 0.
            return CurrentSectionItem(
                MediaListStatusExt.getStatusNameForType(
                    MediaListStatus.CURRENT,
                    MediaType.ANIME,
                    targetFragment.resources
                ), HomeCollapseAction(targetFragment, 0)
            )
        } else {
            // Every mode other than 0 and 1 lands here and produces the manga header with collapse
            // action 1.
            return CurrentSectionItem(
                MediaListStatusExt.getStatusNameForType(
                    MediaListStatus.CURRENT,
                    MediaType.MANGA,
                    targetFragment.resources
                ), HomeCollapseAction(targetFragment, 1)
            )
        }
    }
}
