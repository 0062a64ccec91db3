/*
 * Supplies Markwon's editor persisted-span mechanism with fresh span instances, each styled with
 * the theme read from the handler passed at construction.
 */
package app.editor.spans

import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.editor.EditHandler
import io.noties.markwon.editor.PersistedSpans
import moe.galraria.aluminium.featuresexp.posteditor.handler.BlockQuoteEditHandler
import moe.galraria.aluminium.featuresexp.posteditor.handler.CodeEditHandler

// kind 0 creates block quote spans, any other kind creates code spans
class EditSpanFactory(val handler: EditHandler<*>, val kind: Int) : PersistedSpans.SpanFactory<Any> {

  override fun create(): Any {
    return when (kind) {
      // Both casts happen only when create runs, so a handler that does not match the kind throws
      // ClassCastException here rather than at construction.
      0 -> BlockQuoteSpan((handler as BlockQuoteEditHandler).theme)
      else -> CodeSpan((handler as CodeEditHandler).theme)
    }
  }

}
