/*
 * Builds the UI models for picker filter options. buildOptionModels calls iconAndTintFor for every
 * option, which answers only for season and status options by using the private color and icon
 * lookups. It then takes the choice type from the option's kind and the include state from the
 * applied filter list. No state is kept, so the results depend only on the arguments.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui.format

import convenience.resources.Token
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaSeasonExt
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Include
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.FilterOption
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.GroupChoice
import moe.galraria.aluminium.featuresexp.exploremedia.model.FilterOptionUiModel
import moe.galraria.aluminium.featuresexp.exploremedia.ui.resolveText
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaStatus

/**
 * Every option kind other than season and status returns null, so those models get neither an icon
 * nor a tint.
 */
internal fun iconAndTintFor(option: FilterOption): IconAndTint? =
  when (option) {
    is FilterOption.Season -> IconAndTint(
      icon = with(MediaSeasonExt) { option.choice.getSeasonIcon() },
      color = option.choice.getSeasonColor(),
    )
    is FilterOption.Status -> IconAndTint(option.choice.getStatusIcon(), option.choice.getStatusColor())
    else -> null
  }

/**
 * Only SUMMER takes a color resource; the other seasons use literal ARGB values, and any other
 * season value gives no tint.
 */
private fun MediaSeason.getSeasonColor(): Color? =
  when (this) {
    // The hex literal is a Long beyond Int range, so toInt() keeps its 32 bits as a negative Int.
    MediaSeason.WINTER -> Color.Int(0xFF458FFF.toInt())
    MediaSeason.SPRING -> Color.Int(0xFFF55886.toInt())
    MediaSeason.SUMMER -> Color.Res(R.color.yellow70)
    MediaSeason.FALL -> Color.Int(0xFFFF5636.toInt())
    else -> null
  }

/**
 * Statuses mix theme attributes, a color resource and one literal, so each Color variant must be
 * resolved its own way; unlisted statuses give null.
 */
private fun MediaStatus.getStatusColor(): Color? =
  when (this) {
    MediaStatus.FINISHED -> Color.Attr(R.attr.colorStatusCompleted)
    MediaStatus.CANCELLED -> Color.Res(R.color.red)
    MediaStatus.RELEASING -> Color.Int(0xFFF5B700.toInt())
    MediaStatus.HIATUS -> Color.Attr(R.attr.colorStatusDropped)
    MediaStatus.NOT_YET_RELEASED -> Color.Attr(Token.color.onSurfaceVariant)
    else -> null
  }

/**
 * Icon shown next to a status option.
 */
private fun MediaStatus.getStatusIcon(): Int =
  when (this) {
    // Unlike the color lookup, this covers every status: HIATUS and any other unlisted status fall
    // back to the paused icon.
    MediaStatus.FINISHED -> R.drawable.ic_status_completed_24
    MediaStatus.RELEASING -> R.drawable.ic_status_current_24
    MediaStatus.NOT_YET_RELEASED -> R.drawable.ic_status_planning_24
    MediaStatus.CANCELLED -> R.drawable.ic_status_dropped_24
    else -> R.drawable.ic_status_paused_24
  }

/**
 * Returns one model per option, in input order; appliedFilters is only read.
 */
internal fun buildOptionModels(
  options: List<FilterOption>,
  appliedFilters: List<MediaFilter>,
): List<FilterOptionUiModel> =
  options.map { option ->
    val iconAndColor = iconAndTintFor(option)
    // Multi-applicable options with an excludable filter become MultipleExcludable, other
    // multi-applicable options become Multiple, and all the rest become Single.
    val choice = when (option) {
      is FilterOption.MultiApplicable<*> -> if (option.filter is MediaFilter.Excludable) GroupChoice.MultipleExcludable else GroupChoice.Multiple
      else -> GroupChoice.Single
    }
    // Null means no matching filter is applied; otherwise the value is true when that filter's
    // include is In and false when it isn't. For example, a Genre option matching an applied Genre
    // filter with include In gives true, and with no such filter gives null.
    val exclude = when (option) {
      is FilterOption.MultiApplicable<*> -> {
        // Licensor and Source options only test whether a match is present, so they give true or
        // null and never false.
        when (option) {
          is FilterOption.Format -> appliedFilters
            .find { it is MediaFilter.Format && it.format == option.choice }
            ?.let { (it as MediaFilter.Excludable).include == Include.In }
          is FilterOption.Genre -> appliedFilters
            .find { it is MediaFilter.Genre && it.value == option.choice }
            ?.let { (it as MediaFilter.Excludable).include == Include.In }
          is FilterOption.Status -> appliedFilters
            .find { it is MediaFilter.Status && it.status == option.choice }
            ?.let { (it as MediaFilter.Excludable).include == Include.In }
          is FilterOption.Tag -> appliedFilters
            .find { it is MediaFilter.Tag && it.value == option.choice.name }
            ?.let { (it as MediaFilter.Excludable).include == Include.In }
          is FilterOption.Licensor -> if (appliedFilters.any { it is MediaFilter.Licensor && it.name == option.choice }) true else null
          is FilterOption.Source -> if (appliedFilters.any { it is MediaFilter.Source && it.source == option.choice }) true else null
          else -> null
        }
      }
      else -> null
    }
    FilterOptionUiModel(
      option = option,
      drawableRes = iconAndColor?.icon,
      filterName = option.label.resolveText(),
      null,
      choiceType = choice,
      isIncluded = exclude,
      false,
      drawableTint = iconAndColor?.color,
    )
  }
