package moe.galraria.aluminium.v1.features.forum.browse

import com.xwray.groupie.Section
import moe.galraria.aluminium.core.presentation.adapter.SectionItem

internal fun ForumBrowse2Fragment.createSection(titleRes: Int, onClick: () -> Unit) =
    Section().apply {
        // The header is hidden too until a group is added below it.
        setHideWhenEmpty(true)
        setHeader(
            SectionItem(
                title = getString(titleRes),
                onClick = onClick,
            )
        )
    }
