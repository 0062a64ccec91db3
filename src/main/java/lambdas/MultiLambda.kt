/*
 * Implements one function object whose behaviour depends on kind: each call casts the argument to
 * the type that kind expects, then returns a derived value or configures the argument and returns
 * Unit. Kinds 0 through 28 have their own branches, and any other kind falls to the else branch,
 * which behaves like kind 28. An argument of the wrong type fails at the cast with
 * ClassCastException. Kind 27 creates a MultiLambda(26) for its nested block, so those two kinds
 * work together.
 */
package lambdas

import android.content.Context
import androidx.compose.ui.layout.Placeable
import app.markdown.TextStyleSpanFactory
import com.apollographql.apollo.api.CompiledArgument
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import io.noties.markwon.MarkwonSpansFactory
import moe.galraria.aluminium.FavoriteCharactersQuery
import moe.galraria.aluminium.FavoriteStaffQuery
import moe.galraria.aluminium.FavoriteStudiosQuery
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.toStaff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.app.preferences.keys.AppTheme
import moe.galraria.aluminium.app.preferences.keys.AutoDismiss
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.featuresexp.user.favoritesedit.data.filterNonNullPair
import org.commonmark.node.BlockQuote
import org.commonmark.node.Emphasis
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.ListBlock
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.ThematicBreak
import org.commonmark.parser.Parser

/**
 * Holds several small one-argument lambdas; [kind] selects which one runs.
 */
class MultiLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * The kind is fixed at construction, so one instance always runs the same branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The colour is resolved through the Context, so it follows that context's theme
                // and configuration.
                return (p1 as Context).getColor(R.color.statusCompleted)
            }
            1 -> {
                p1 as Placeable.PlacementScope
                return Unit
            }
            2 -> {
                p1 as Int
                return false
            }
            // Kinds 3 and 17 both read the argument's definition and differ only in returning true
            // or false.
            3 -> {
                (p1 as CompiledArgument).definition
                return true
            }
            4 -> {
                // Maps the enum ordinal to a label; for example, ordinal 1 yields "When you open
                // the app", and any ordinal outside 0 to 2 throws NoWhenBranchMatchedException.
                return when ((p1 as AutoDismiss).ordinal) {
                    0 -> "When you open the notifications screen"
                    1 -> "When you open the app"
                    2 -> "Never"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                return when ((p1 as AppTheme).ordinal) {
                    0 -> "Follow system"
                    1 -> "Light"
                    2 -> "Dark"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                return when ((p1 as ScoreSliderStepSize).ordinal) {
                    0 -> "1/10th"
                    1 -> "1/20th"
                    2 -> "None (Unlocked)"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kinds 7 and 11 are identical, as are kinds 8 and 12: the first pair the node id with
            // its favoriteOrder, the second return the node itself.
            7 -> {
                p1 as MediaConnection.User
                return p1.node.id to p1.favoriteOrder
            }
            8 -> {
                return (p1 as MediaConnection.User).node
            }
            9 -> {
                // The edge is destructured into its first two components; when the node is null
                // the result is null rather than a pair.
                val (p, n) = (p1 as FavoriteCharactersQuery.Edge)
                return n?.let { (it.characterFragment.id to p).filterNonNullPair() }
            }
            10 -> {
                return (p1 as FavoriteCharactersQuery.Edge).node?.let {
                    Character.fromFragment(it.characterFragment)
                }
            }
            11 -> {
                p1 as MediaConnection.User
                return p1.node.id to p1.favoriteOrder
            }
            12 -> {
                return (p1 as MediaConnection.User).node
            }
            13 -> {
                val (p, n) = (p1 as FavoriteStaffQuery.Edge)
                return n?.let { (it.staffViewFragment.staffId to p).filterNonNullPair() }
            }
            14 -> {
                // Yields null when either the node or its staffViewFragment is null, so callers
                // get a nullable Staff.
                return (p1 as FavoriteStaffQuery.Edge).node?.let {
                    it.staffViewFragment?.let { f ->
                        Staff.Companion.toStaff(f)
                    }
                }
            }
            15 -> {
                val (p, n) = (p1 as FavoriteStudiosQuery.Edge)
                // Unlike kinds 9 and 13, the pair is built even for a null node, holding a null
                // id, and is still passed to filterNonNullPair.
                return (n?.studioView?.id to p).filterNonNullPair()
            }
            16 -> {
                return (p1 as FavoriteStudiosQuery.Edge).node?.let { Studio.fromStudioView(it.studioView) }
            }
            17 -> {
                (p1 as CompiledArgument).definition
                return false
            }
            18 -> {
                // Wraps the text in center tags; kind 21 likewise wraps text, in a spoiler div.
                p1 as String
                return "<center>$p1</center>"
            }
            19 -> {
                p1 as Parser.Builder
                // Only these six block types are enabled in the commonmark parser; core block
                // types missing from the set, such as fenced code blocks, are not recognised as
                // blocks.
                p1.enabledBlockTypes(
                    setOf(
                        BlockQuote::class.java,
                        Heading::class.java,
                        HtmlBlock::class.java,
                        ThematicBreak::class.java,
                        ListBlock::class.java,
                        IndentedCodeBlock::class.java
                    )
                )
                return Unit
            }
            20 -> {
                p1 as MarkwonSpansFactory.Builder
                // Registers span factories for strong emphasis, emphasis and headings, each built
                // with a different integer argument.
                p1.setFactory(StrongEmphasis::class.java, TextStyleSpanFactory(0))
                p1.setFactory(Emphasis::class.java, TextStyleSpanFactory(1))
                p1.setFactory(Heading::class.java, TextStyleSpanFactory(2))
                return Unit
            }
            21 -> {
                p1 as String
                return "<div rel=\"spoiler\">$p1</div>"
            }
            22 -> {
                p1 as String
                return ""
            }
            23 -> {
                return p1 as String
            }
            24 -> {
                return p1 as String
            }
            25 -> {
                // Kinds 23 and 24 return the string unchanged, while this one also strips leading
                // and trailing whitespace.
                return (p1 as String).trim()
            }
            26 -> {
                p1 as InsetterApplyTypeDsl
                // Requests padding on the bottom edge only.
                p1.padding(bottom = true)
                return Unit
            }
            27 -> {
                // Together with kind 26, this applies bottom padding sized from the navigation bar
                // insets.
                p1 as InsetterDsl
                // Kind 27 passes a fresh MultiLambda(26) as the lambda argument of InsetterDsl.type.
                p1.type(navigationBars = true) { MultiLambda(26).invoke(this) }
                return Unit
            }
            28 -> {
                return (p1 as MediaView).id
            }
            else -> {
                // Reached for any kind not listed above, including negative values.
                return (p1 as MediaView).id
            }
        }
    }
}
