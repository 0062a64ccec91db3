package moe.galraria.aluminium.featuresexp.posteditor.handler

import android.text.Editable
import android.text.Spanned
import io.noties.markwon.editor.AbstractEditHandler
import io.noties.markwon.editor.MarkwonEditorUtils
import io.noties.markwon.editor.PersistedSpans
import moe.galraria.aluminium.app.text.spans.BoldStyleSpan

/**
 * Marks bold runs in the editor. Each match gets a span taken from the persisted pool, not the
 * span passed in.
 */
class BoldEditHandler : AbstractEditHandler<BoldStyleSpan>() {

    override fun c(builder: PersistedSpans.Builder) {
        builder.a(BoldStyleSpan::class.java) { BoldStyleSpan() }
    }

    /**
     * If no delimited match is found at spanStart, nothing is set and the run stays unstyled.
     */
    override fun b(
        spans: PersistedSpans,
        editable: Editable,
        text: String,
        span: BoldStyleSpan,
        spanStart: Int,
        spanTextLength: Int,
    ) {
        // Cover the text together with its surrounding "**" delimiters
        MarkwonEditorUtils.b(spanStart, text, "**")?.let { match ->
            editable.setSpan(
                spans.a(BoldStyleSpan::class.java),
                match.start(),
                match.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
