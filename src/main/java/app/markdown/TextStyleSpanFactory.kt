/*
 * Supplies Markwon with the span for bold, italic or heading nodes, and creates a new span object
 * on every getSpans call.
 */
package app.markdown

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps
import moe.galraria.aluminium.app.text.spans.BoldStyleSpan
import moe.galraria.aluminium.app.text.spans.ItalicStyleSpan
import moe.galraria.aluminium.app.text.spans.heading.HeadingLevel
import moe.galraria.aluminium.app.text.spans.heading.HeadingSpan

// kind 0 builds bold spans, 1 italic spans, anything else heading spans
class TextStyleSpanFactory(
	val kind: Int
) : SpanFactory {
	override fun getSpans(
		configuration: MarkwonConfiguration,
		props: RenderProps
	): Any {
		return when (kind) {
			0 -> BoldStyleSpan()
			1 -> ItalicStyleSpan()
			else -> {
				// The heading level comes from the render props of the current node; a missing
				// value, or one outside 1 to 6, throws IllegalStateException.
				val level = when (props.get(CoreProps.HEADING_LEVEL)) {
					1 -> HeadingLevel.H1
					2 -> HeadingLevel.H2
					3 -> HeadingLevel.H3
					4 -> HeadingLevel.H4
					5 -> HeadingLevel.H5
					6 -> HeadingLevel.H5
					else -> throw IllegalStateException(
						"Improper Heading Level ${props.get(CoreProps.HEADING_LEVEL)}"
					)
				}
				HeadingSpan().also {
					it.level = level
				}
			}
		}
	}
}
