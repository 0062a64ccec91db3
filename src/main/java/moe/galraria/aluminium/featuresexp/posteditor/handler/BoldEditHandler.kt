/*
 * Styles bold runs in the Markwon editor: for each parsed BoldStyleSpan, it looks for the
 * "**"-delimited run found from that span's start and places a persisted span over the whole run,
 * markers included. If no delimited run is found, nothing is set. The class given to persistSpan
 * is the same one requested from spans.get().
 */
package moe.galraria.aluminium.featuresexp.posteditor.handler

import android.text.Editable
import android.text.Spanned
import io.noties.markwon.editor.AbstractEditHandler
import io.noties.markwon.editor.MarkwonEditorUtils
import io.noties.markwon.editor.PersistedSpans
import moe.galraria.aluminium.app.text.spans.BoldStyleSpan

class BoldEditHandler : AbstractEditHandler<BoldStyleSpan>() {

    override fun configurePersistedSpans(builder: PersistedSpans.Builder) {
        // Factory that PersistedSpans calls when it needs a fresh span of this class.
        builder.persistSpan(BoldStyleSpan::class.java) { BoldStyleSpan() }
    }

    override fun handleMarkdownSpan(
        spans: PersistedSpans,
        editable: Editable,
        text: String,
        span: BoldStyleSpan,
        spanStart: Int,
        spanTextLength: Int,
    ) {
        // Cover the text together with its surrounding "**" delimiters
        MarkwonEditorUtils.findDelimited(text, spanStart, "**")?.let { match ->
            editable.setSpan(
                spans.get(BoldStyleSpan::class.java),
                match.start(),
                match.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun markdownSpanType(): Class<BoldStyleSpan> = BoldStyleSpan::class.java
}
