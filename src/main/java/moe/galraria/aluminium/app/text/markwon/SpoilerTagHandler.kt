/*
 * Turns div tags marked rel="spoiler" into a spoiler: a paint span that hides the text and a click
 * span that toggles it.
 */
package moe.galraria.aluminium.app.text.markwon

import android.content.Context
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.tag.SimpleTagHandler

class SpoilerTagHandler(val context: Context) : SimpleTagHandler() {
    override fun getSpans(
        configuration: MarkwonConfiguration,
        renderProps: RenderProps,
        tag: HtmlTag
    ): Any? {
        val span = SpoilerPaintSpan(context)
        return if (tag.attributes().getOrDefault("rel", null) == "spoiler") {
            // The click span holds the same paint span, so a tap flips the very object that draws
            // the range; other divs get null and stay unstyled.
            arrayOf(span, SpoilerClickableSpan(span))
        } else null
    }

    override fun supportedTags(): Collection<String> {
        return listOf("div")
    }
}
