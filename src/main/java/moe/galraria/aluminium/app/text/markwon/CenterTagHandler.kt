/*
 * Gives text inside an HTML center tag a centered paragraph alignment when Markwon's HTML plugin
 * hands that tag to this handler.
 */
package moe.galraria.aluminium.app.text.markwon

import android.text.Layout
import android.text.style.AlignmentSpan
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.tag.SimpleTagHandler

class CenterTagHandler : SimpleTagHandler() {
    override fun getSpans(
        configuration: MarkwonConfiguration,
        renderProps: RenderProps,
        tag: HtmlTag
    ): Any {
        // A new span is built for each tag, so two centered blocks never share one span object.
        return AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
    }

    override fun supportedTags(): Collection<String> {
        return listOf("center")
    }
}
