/*
 * Runs the center-tag preprocessing on the raw markdown before parsing, passing a transform that
 * returns its input unchanged.
 */
package moe.galraria.aluminium.app.text.markwon

import io.noties.markwon.AbstractMarkwonPlugin
import moe.galraria.aluminium.app.text.processing.processCenterTags

class CenterProcessorPlugin : AbstractMarkwonPlugin() {
    override fun processMarkdown(markdown: String): String {
        return markdown.processCenterTags { it }
    }
}
