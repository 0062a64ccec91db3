/*
 * Wraps what the spoiler-tag preprocessing hands over in a div marked rel="spoiler", the marker
 * that SpoilerTagHandler checks for.
 */
package moe.galraria.aluminium.app.text.markwon

import io.noties.markwon.AbstractMarkwonPlugin
import moe.galraria.aluminium.app.text.processing.processSpoilerTags

class SpoilerProcessorPlugin : AbstractMarkwonPlugin() {
    override fun processMarkdown(markdown: String): String {
        return markdown.processSpoilerTags { "<div rel=\"spoiler\">$it</div>" }
    }
}
