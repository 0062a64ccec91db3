/*
 * Holds one entry per numeric filter, each bundling a label, an icon, an optional unit, an
 * optional cap, a formatter and a filter builder. The picker combines these to show and parse an
 * amount. count gives the amount offered before the user types one.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.time.Year
import app.browse.args.FormatLambda
import app.lambdas.MultiLambda
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.R

/**
 * The amounts media can be filtered by. format turns an amount into its display text and producer
 * turns an amount and an Equality2 into the MediaFilter of this group. Ordinals are read by the
 * picker: 6 and 7 are the years, 8 the tag rank.
 */
enum class FilterNumericGroup(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    private val suffix: String?,
    private val maxValue: Int?,
    val format: (Any?) -> Any?,
    val producer: (Any?, Any?) -> Any,
) {
    /**
     * Arguments in order: label, icon, unit after the amount, cap (null means no limit), formatter
     * and filter builder.
     */
    Episodes(R.string.explore_group_episodes, R.drawable.ic_lorem_24, "ep.", null, FormatLambda(9), MultiLambda(13, 0)),
    Duration(R.string.explore_group_duration, R.drawable.ic_lorem_24, "min", null, FormatLambda(13), MultiLambda(14, 0)),
    Chapters(R.string.explore_group_chapters, R.drawable.ic_lorem_24, "ch.", null, FormatLambda(14), MultiLambda(15, 0)),
    Volumes(R.string.explore_group_volumes, R.drawable.ic_lorem_24, "vol.", null, FormatLambda(10), MultiLambda(16, 0)),
    Popularity(R.string.explore_group_popularity, R.drawable.ic_lorem_24, "k users", null, FormatLambda(11), MultiLambda(17, 0)),
    /**
     * Score and MinTagRank share a formatter, a "%" unit and a cap of 100.
     */
    Score(R.string.explore_group_score, R.drawable.ic_star_circle_24, "%", 100, FormatLambda(12), MultiLambda(18, 0)),
    /**
     * The year entries share a formatter and have no unit or cap. A new entry must go after
     * MinTagRank, or the ordinals the picker reads shift.
     */
    StartYear(R.string.explore_start_year, R.drawable.ic_calendar_today_24, null, null, FormatLambda(3), MultiLambda(20, 0)),
    EndYear(R.string.explore_end_year, R.drawable.ic_calendar_today_24, null, null, FormatLambda(3), MultiLambda(21, 0)),
    MinTagRank(R.string.explore_min_tag_rank, R.drawable.ic_lorem_24, "%", 100, FormatLambda(12), MultiLambda(19, 0));

    /**
     * The label in the application's language.
     */
    val label: String
        get() = AluminiumApp.getInstance().getString(labelRes)

    /**
     * The amount offered before one is entered: a typical value, the current year for years.
     */
    val count: Int
        get() = when (this) {
            // A plain starting value with no tie to the cap; Score's 70 stays below its 100.
            Episodes -> 12
            Duration -> 24
            Chapters -> 100
            Volumes -> 10
            Popularity -> 100
            Score -> 70
            // Read from the system clock in the default time zone on every access, so it moves on
            // at the turn of the year.
            StartYear, EndYear -> Year.now().value
            MinTagRank -> 60
        }

    /**
     * Unit shown after an entered amount, null when the amount has none.
     */
    fun suffix(): String? = suffix

    /**
     * Highest amount that can be entered, null for no limit.
     */
    fun maxValue(): Int? = maxValue
}
