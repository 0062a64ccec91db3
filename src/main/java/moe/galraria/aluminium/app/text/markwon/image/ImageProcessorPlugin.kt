package moe.galraria.aluminium.app.text.markwon.image

import io.noties.markwon.AbstractMarkwonPlugin
import moe.galraria.aluminium.app.text.processing.processImageTags

class ImageProcessorPlugin : AbstractMarkwonPlugin() {
    /**
     * Each image tag is wrapped as !(tag) before Markwon parses the markdown; the tag text is
     * matched without regard to case.
     */
    override fun processMarkdown(markdown: String): String = markdown.processImageTags { m, s ->
        s.replace(m.value, "!(${m.value})", ignoreCase = true)
    }
}
