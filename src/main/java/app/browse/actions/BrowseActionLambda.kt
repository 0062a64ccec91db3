/*
 * Wraps one captured string as a single-argument function whose action is chosen by kind: adding a
 * genre or tag filter to a mutable list, building a voice-actor model, appending to a
 * SpannableStringBuilder with or without a " · " separator and newline, merging with another
 * string, or binding into a SQL statement. Each kind casts its argument to the type it expects, so
 * any other argument throws ClassCastException. Only kinds 2 and 5 return something other than
 * Unit.
 */
package app.browse.actions

import android.text.SpannableStringBuilder
import app.cash.sqldelight.db.SqlPreparedStatement
import app.graphql.util.ResourceHelpers
import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Include
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.bratetec.CharacterVaUiModel

/** Single-argument callbacks that all capture one string; [kind] selects the behaviour. */
class BrowseActionLambda(val text: String, val kind: Int) : (Any) -> Any {

    override fun invoke(t: Any) = when (kind) {
        0 -> {
            (t as MutableList<MediaFilter>).add(MediaFilter.Genre(text, Include.In))
            Unit
        }
        1 -> {
            (t as MutableList<MediaFilter>).add(MediaFilter.Tag(text, Include.In))
            Unit
        }
        2 -> {
            // The model gets the first voice actor whose language equals the captured string, or
            // null when none match.
            val associated = t as CharacterConnection.Media
            CharacterVaUiModel(
                associated.node,
                associated.role,
                associated.voiceActors.find { it.language == text },
                associated.mediaName
            )
        }
        3 -> {
            (t as SpannableStringBuilder).append(text)
            Unit
        }
        4 -> {
            (t as SpannableStringBuilder).append(" · $text")
            Unit
        }
        5 -> (t as String).let { string ->
            if (string.isBlank()) {
                // A blank input is kept when it is at least as long as the captured string, else
                // the captured string replaces it: three spaces against "ab" returns the spaces,
                // one space returns "ab". Non-blank input goes to ResourceHelpers.concat with the
                // captured string first.
                if (string.length >= text.length) string else text
            } else ResourceHelpers.concat(text, string)
        }
        6 -> {
            (t as SpannableStringBuilder).append(text)
            Unit
        }
        7 -> {
            val builder = t as SpannableStringBuilder
            builder.append(" · ")
            builder.append(text)
            builder.append('\n')
            Unit
        }
        8 -> {
            val builder = t as SpannableStringBuilder
            builder.append(" · ")
            builder.append(text)
            Unit
        }
        9 -> {
            val builder = t as SpannableStringBuilder
            builder.append(" · ")
            builder.append(text)
            builder.append('\n')
            Unit
        }
        10 -> {
            val builder = t as SpannableStringBuilder
            builder.append(" · ")
            builder.append(text)
            Unit
        }
        else -> {
            (t as SqlPreparedStatement).bindString(0, text)
            Unit
        }
    }
}
