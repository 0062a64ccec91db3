/*
 * Rewrites markdown links of the form [title](link) into HTML anchor tags in the raw text before
 * it is parsed.
 */
package moe.galraria.aluminium.app.text.markwon

import io.noties.markwon.AbstractMarkwonPlugin
import moe.galraria.aluminium.app.text.processing.replaceMatches

class LinkReplacementPlugin : AbstractMarkwonPlugin() {
    private val linkPattern = Regex("\\[(.*?)]\\((.*?)\\)", RegexOption.IGNORE_CASE)
    override fun processMarkdown(markdown: String): String {
        return markdown.replaceMatches(linkPattern) { match, acc ->
            val (title, link) = match.destructured
            // The lazy groups keep matches apart, so "[a](b) [c](d)" yields two anchors; replace()
            // rewrites every identical copy of the matched text at once.
            acc.replace(match.value, "<a href=\"$link\" >$title</a>")
        }
    }
}
