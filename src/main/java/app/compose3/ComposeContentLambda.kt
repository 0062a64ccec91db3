/*
 * Packs many unrelated two-argument callbacks into one Function2 and picks the behaviour from mode
 * at each invoke. Most modes treat the arguments as a Composer and an Int and hand them to
 * ComposeBridge.compose with a small piece of UI: a themed screen, an icon or a settings label.
 * Modes 1, 2, 4, 12, 15 and 16 instead take a MatchResult or a String pair and return a rewritten
 * string or a record object. Arguments of the wrong type for the chosen mode throw
 * ClassCastException.
 */
package app.compose3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.apollographql.apollo.cache.normalized.sql.internal.json.RecordForKey
import com.apollographql.apollo.cache.normalized.sql.internal.json.RecordsForKeys
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import settings.compose.ComposeBridge
import kotlin.text.MatchResult
import moe.galraria.aluminium.R
import moe.galraria.aluminium.compose.components.OpenInNewIcon
import moe.galraria.aluminium.core.ui.compose.theme.AluminiumTheme
import moe.galraria.aluminium.features.settings.local.ComposableSingletons
import moe.galraria.aluminium.features.settings.local.entry.showStepperLabel
import moe.galraria.aluminium.v1.features.settings.core.ui.StringResourceText

class ComposeContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * Fixed at construction; values outside 0 to 20 behave like 17.
     */
    val mode: Int

    // The single-argument form always builds the OpenInNewIcon lambda (mode 17).
    constructor(ignored: Int) {
        this.mode = 17
    }

    /**
     * The marker is never read; it only gives this constructor a signature distinct from the
     * single-Int one, so callers can choose the mode freely.
     */
    constructor(mode: Int, marker: Byte) {
        this.mode = mode
    }

    override fun invoke(v1: Any?, v2: Any?): Any? {
        when (mode) {
            0 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    // Mode 0 casts the content held by ComposableSingletons to a composable lambda
                    // and wraps it in AluminiumTheme.
                    AluminiumTheme(content = ComposableSingletons.TestCacheActivityKt.content as @Composable () -> Unit)
                }
                return Unit
            }
            1 -> {
                v1 as MatchResult
                v2 as String
                // Rewrites every occurrence of the whole match in v2 as a link, with the last
                // group as href and group 1 as text: for groupValues ["[a](b)", "a", "b"] the
                // result holds <a href="b">a</a>.
                return v2.replace(v1.value, "<a href=\"${v1.groupValues.last()}\">${v1.groupValues[1]}</a>")
            }
            2 -> {
                v1 as MatchResult
                v2 as String
                // A bare match, such as a plain URL, becomes a link whose href and text are both
                // the matched text, and all occurrences are replaced.
                return v2.replace(v1.value, "<a href=\"${v1.value}\">${v1.value}</a>")
            }
            3 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
                return Unit
            }
            4 -> {
                v1 as String
                v2 as String
                // v1 is cast but not used; the trimmed v2 becomes the image source, and a space
                // follows the tag.
                return "<img src=\"${v2.trim()}\"/> "
            }
            5 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    Text(text = stringResource(R.string.Preferences_EntryEditor_AutoFill))
                }
                return Unit
            }
            6 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    // Modes 6 to 9 share showStepperLabel and differ only in the suffix text
                    // passed to it.
                    showStepperLabel("for episodes")
                }
                return Unit
            }
            7 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    showStepperLabel("for chapters")
                }
                return Unit
            }
            8 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    showStepperLabel("for volumes")
                }
                return Unit
            }
            9 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    showStepperLabel("for rewatches & rereads")
                }
                return Unit
            }
            10 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    Text("Show slider for scores")
                }
                return Unit
            }
            11 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    Text("Slider step size")
                }
                return Unit
            }
            12 -> {
                v1 as String
                v2 as String
                // Both strings are cast, so non-String input still throws, but the result is
                // always empty.
                return ""
            }
            13 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    Text(text = stringResource(R.string.Preferences_Content_AdultContent))
                }
                return Unit
            }
            14 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    Icon(
                        painter = painterResource(R.drawable.ic_18_up_rating_fill_24),
                        contentDescription = null
                    )
                }
                return Unit
            }
            15 -> {
                v1 as String
                v2 as String
                // Modes 15 and 16 return objects built from the two strings rather than Unit.
                return RecordForKey(v1, v2)
            }
            16 -> {
                v1 as String
                v2 as String
                return RecordsForKeys(v1, v2)
            }
            17 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    v2 as Int
                    OpenInNewIcon()
                }
                return Unit
            }
            18 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    Text(text = stringResource(R.string.Preferences_Tracking_AdvancedScores))
                }
                return Unit
            }
            19 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    Icon(
                        painter = painterResource(R.drawable.ic_star_circle_24),
                        contentDescription = null
                    )
                }
                return Unit
            }
            20 -> {
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    StringResourceText(R.string.Preferences_Tracking_UpdateStats)
                }
                return Unit
            }
            else -> {
                // Any mode outside 0 to 20 shows the same OpenInNewIcon as mode 17.
                ComposeBridge.compose(v1 as Composer, v2 as Int) {
                    OpenInNewIcon()
                }
                return Unit
            }
        }
    }
}
