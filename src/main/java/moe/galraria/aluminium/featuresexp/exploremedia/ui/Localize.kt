/*
 * Turns filter options into display models for the explore screen. toUiModel gives non-numeric
 * options an icon and a choice mode, and gives numeric options a title built from count and
 * equality. toUiModelForType takes a media type so group labels can depend on it, and it adds a
 * section index. Labels are either string resource ids or plain text, and resolveText turns both
 * into a String. Every resource lookup goes through AluminiumApp.getInstance(), so the application
 * instance must exist before any of these are called.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import arrow.core.Either
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.FilterOption
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.GroupChoice
import moe.galraria.aluminium.featuresexp.exploremedia.model.FilterOptionUiModel
import moe.galraria.aluminium.type.MediaType

/**
 * Left holds a string resource id that is looked up through the application instance; Right is
 * already display text and is returned unchanged.
 */
fun Either<Int, String>.resolveText(): String = when (this) {
    is Either.Left -> AluminiumApp.getInstance().getString(value)
    is Either.Right -> value
}

/**
 * Non-numeric options get an icon and a choice mode; numeric options get a title built from
 * count and equality.
 */
fun FilterOption.toUiModel(): FilterOptionUiModel {
    // Numeric options take the branch below instead, with no icon and a generated title.
    if (this !is FilterOption.Numeric) {
        val drawableRes = when (this) {
            is FilterOption.Group -> filterGroup.iconRes
            is FilterOption.NumericGroup -> numericGroup.iconRes
            is FilterOption.IsAdult, is FilterOption.OnList, is FilterOption.IsDoujin -> iconRes
            else -> null
        }
        // Only MultiApplicable options allow picking several values, and their filter being
        // Excludable also allows excluding values; every other option is single choice.
        val choice = when (this) {
            is FilterOption.MultiApplicable<*> -> when (filter) {
                is MediaFilter.Excludable -> GroupChoice.MultipleExcludable
                else -> GroupChoice.Multiple
            }
            else -> GroupChoice.Single
        }

        return FilterOptionUiModel(this, drawableRes, label.resolveText(), null, choice, null, false)
    }

    // Groups 6 and 7 show the plain number, the others go through the option's formatter
    val title = when (belongsToNumericGroup.ordinal) {
        6, 7 -> when (equality) {
            Equality2.Exactly -> count.toString()
            // For example, count 5 with OrMore gives "5 and after".
            Equality2.OrMore -> "$count and after"
            Equality2.OrLess -> "$count and before"
            is Equality2.Ranged -> TODO()
        }
        else -> {
            // format must return a String here, or the cast throws.
            val formatted = format(count) as String
            val resources = AluminiumApp.getInstance().resources
            when (equality) {
                Equality2.Exactly -> resources.getString(R.string.explore_numeric_exactly, formatted)
                Equality2.OrMore -> resources.getString(R.string.explore_numeric_orMore, formatted)
                Equality2.OrLess -> resources.getString(R.string.explore_numeric_orLess, formatted)
                is Equality2.Ranged -> TODO()
            }
        }
    }

    // Numeric options always get single choice and no icon.
    return FilterOptionUiModel(this, null, title, null, GroupChoice.Single, null, false)
}

/**
 * Same icon as in toUiModel.
 */
private fun optionIconRes(
    option: FilterOption,
    type: MediaType?
): Int? = when (option) {
    is FilterOption.Group -> option.filterGroup.iconRes
    is FilterOption.NumericGroup -> option.numericGroup.iconRes
    is FilterOption.IsAdult, is FilterOption.OnList, is FilterOption.IsDoujin -> option.iconRes
    else -> null
}

/**
 * Type-aware variant: Group labels follow the type, and a groupId section index is
 * attached.
 */
fun FilterOption.toUiModelForType(
    type: MediaType?
): FilterOptionUiModel {
    // optionIconRes ignores the type, so the icon matches the one toUiModel picks.
    val drawableRes = optionIconRes(this, type)
    val choice = when (this) {
        is FilterOption.MultiApplicable<*> -> when (filter) {
            is MediaFilter.Excludable -> GroupChoice.MultipleExcludable
            else -> GroupChoice.Multiple
        }
        else -> GroupChoice.Single
    }

    // Group titles come from the resource id that labelFor picks for the type; every other option
    // uses its own label.
    val title = when (this) {
        is FilterOption.Group -> filterGroup.labelFor(type).let {
            AluminiumApp.getInstance().resources.getString(it)
        }
        else -> label.resolveText()
    }

    // Section index the options are sorted by
    val groupId = when (this) {
        is FilterOption.Group -> when (filterGroup.ordinal) {
            // Group with ordinal 5 goes to section 0 for MANGA and to section 2 for any other
            // type, null included.
            0, 1, 2, 7 -> 0
            4, 6 -> 2
            5 -> if (type == MediaType.MANGA) 0 else 2
            else -> 5
        }
        is FilterOption.IsDoujin, is FilterOption.OnList, is FilterOption.IsAdult -> 4
        is FilterOption.NumericGroup -> when (numericGroup.ordinal) {
            // Numeric groups 6 and 7 share section 0 with the first Group ordinals, 8 joins
            // section 5, and the rest go to 3.
            6, 7 -> 0
            8 -> 5
            else -> 3
        }
        else -> 6
    }

    // groupId is passed as the extra eighth argument, which toUiModel does not supply.
    return FilterOptionUiModel(this, drawableRes, title, null, choice, null, false, groupId)
}
