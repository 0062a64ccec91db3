/*
 * Bundles many small, unrelated functions behind one (Any?) -> Any? type, with kind choosing which
 * one runs. The input is cast to the type that branch expects, so passing the wrong type throws
 * ClassCastException. The branches set up insets through the Insetter DSL, turn numbers into
 * labels, convert sets between strings and numbers, add season filters and build text from an
 * ExploreMediaView. Several inset branches create a second FormatLambda of another kind to fill
 * the inner per-type block.
 */
package app.browse.args

import android.view.View
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import moe.galraria.aluminium.databinding.ItemDialogContextOptionBinding
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.explore.currentSeason
import moe.galraria.aluminium.featuresexp.explore.nextSeason
import moe.galraria.aluminium.fragment.ExploreMediaView
import moe.galraria.aluminium.utils.format.formatRelativeTime
import moe.galraria.aluminium.v1.core.ui.util.format.formatCompactNumber
import moe.galraria.aluminium.v1.core.ui.util.format.formatPercent
import androidx.compose.ui.layout.LayoutCoordinates

class FormatLambda(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        val kind = kind
        return when (kind) {
            0 -> {
                val dsl = param as InsetterApplyTypeDsl
                // Kind 0 is the inner block for kind 1: animated padding on both axes.
                dsl.padding(horizontal = true, vertical = true, animated = true)
                Unit
            }

            1 -> {
                val dsl = param as InsetterDsl
                // Applies the kind 0 padding to both keyboard and navigation bar insets.
                dsl.type(ime = true, navigationBars = true) { FormatLambda(0)(this) }
                Unit
            }

            2 -> {
                val i = param as Int
                // Multiplies by 1000, so 3 becomes 3000.
                i * 1000
            }

            3 -> {
                val i = param as Int
                i
            }

            // Parses each string to Int, so a non-numeric entry throws NumberFormatException, and
            // entries that parse alike collapse, as {"1","01"} gives {1}.
            4 -> {
                (param as Set<String>).map { it.toInt() }.toSet()
            }

            5 -> {
                val proxy = param as Set<Number>
                // Does the reverse of kind 4 for any Number, truncating fractions, so 2.7 becomes
                // "2".
                proxy.map { it.toInt().toString() }.toSet()
            }

            6 -> {
                param as View
                Unit
            }

            7 -> {
                param as ItemDialogContextOptionBinding
                Unit
            }

            8 -> {
                param as ItemDialogContextOptionBinding
                Unit
            }

            9 -> {
                val i = param as Int
                "$i ep."
            }

            10 -> {
                val i = param as Int
                "$i vol."
            }

            11 -> {
                val i = param as Int
                // Scales by 1000 before compact formatting, so 12 is formatted as 12000 and then "
                // users" is appended.
                formatCompactNumber(i * 1000) + " users"
            }

            12 -> {
                val i = param as Int
                formatPercent(i)
            }

            13 -> {
                val i = param as Int
                "$i min"
            }

            14 -> {
                val i = param as Int
                "$i ch."
            }

            15 -> {
                param as View
                Unit
            }

            16 -> {
                param as Int
                0
            }

            17 -> {
                param as Int
                true
            }

            18 -> {
                val dsl = param as InsetterDsl
                // Kind 18 pairs with kind 19 to give a top margin from the status bar inset.
                dsl.type(statusBars = true) { FormatLambda(19)(this) }
                Unit
            }

            19 -> {
                val dsl = param as InsetterApplyTypeDsl
                dsl.margin(top = true)
                Unit
            }

            20 -> {
                val filters = param as MutableList<Any?>
                // Adds a filter for the season after the current one, using the year that
                // nextSeason returns for it.
                val (season1, year1) = nextSeason(currentSeason())
                filters.add(
                    MediaFilter.Season(season1, year1),
                )
                Unit
            }

            21 -> {
                val mut = param as MutableList<Any?>
                val (season, year) = currentSeason()
                mut.add(
                    MediaFilter.Season(season, year),
                )
                Unit
            }

            22 -> {
                param as LayoutCoordinates?
                Unit
            }

            23 -> {
                val explore = param as ExploreMediaView
                // The popularity line comes first, with a trailing newline, and the score follows.
                // A null value drops its part, so with both null the result is an empty string.
                val tag = StringBuilder()
                explore.popularity?.let {
                    tag.append(formatCompactNumber(it.toInt()) + " users")
                    tag.appendLine()
                }
                explore.averageScore?.let {
                    tag.append(formatPercent(it.toInt()))
                }
                tag.toString()
            }

            24 -> {
                val explore = param as ExploreMediaView
                // Returns null when there is no next airing episode, and otherwise the relative
                // time label for that episode and its airing time.
                explore.nextAiringEpisode?.nextAiringEpisode?.let {
                    formatRelativeTime(it.episode, it.airingAt)
                }
            }

            25 -> {
                val explore = param as ExploreMediaView
                explore.popularity?.toInt()?.let { formatCompactNumber(it) + " users" }
            }

            26 -> {
                val dsl = param as InsetterDsl
                // Kind 29 has no branch of its own, so it falls to the else branch and applies a
                // bottom margin from the navigation bar inset.
                dsl.type(navigationBars = true) { FormatLambda(29)(this) }
                Unit
            }

            27 -> {
                val s = param as String
                s
            }

            28 -> {
                val s = param as String
                s
            }

            else -> {
                val dsl = param as InsetterApplyTypeDsl
                dsl.margin(bottom = true)
                Unit
            }
        }
    }

}
