package moe.galraria.aluminium.app.text.markwon.image

import io.noties.markwon.AbstractMarkwonPlugin
import moe.galraria.aluminium.app.text.processing.processImageTags

class ImageProcessorPlugin : AbstractMarkwonPlugin() {
    /**
     * Each image tag is wrapped as !(tag) before Markwon parses the markdown; the tag text is
     * matched without regard to case. An occurrence already wrapped by an equal earlier tag is left
     * as it is, and each keeps its own text.
     */
    override fun processMarkdown(markdown: String): String = markdown.processImageTags { m, s ->
        s.replace(Regex("(?<!!\\()" + Regex.escape(m.value), RegexOption.IGNORE_CASE)) { "!(${it.value})" }
    }
}
