/*
 * Rewrites markdown text before Markwon parses it, replacing each bare link with an anchor tag.
 */
package moe.galraria.aluminium.app.text.markwon

import io.noties.markwon.AbstractMarkwonPlugin
import moe.galraria.aluminium.app.text.processing.ALRegex

/**
 * Turns bare anilist.co links into links that open inside the app (aluminium://anilist.co/...),
 * showing the original address. Links already inside markup are left alone: a link right after
 * '(', '"', '\'', '=' or '>' belongs to a markdown link, an attribute or an anchor text.
 */
class StrayLinksPlugin : AbstractMarkwonPlugin() {
    /**
     * The lookbehind checks only the single character before the match; group 3 of
     * ALRegex.alLinkPattern is taken as the path, so that pattern must keep its group order.
     */
    private val strayLinkPattern = Regex("(?<![(\"'=>])" + ALRegex.alLinkPattern.pattern)

    override fun processMarkdown(markdown: String): String {
        return strayLinkPattern.replace(markdown) { match ->
            val url = match.value
            // The path is appended directly after the host, so it has to include its own leading
            // slash.
            val path = match.groupValues[3]
            "<a href=\"aluminium://anilist.co$path\" >$url</a>"
        }
    }
}
