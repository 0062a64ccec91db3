package moe.galraria.aluminium.featuresexp.posteditor.handler

import android.text.Editable
import android.text.Spanned
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.editor.AbstractEditHandler
import io.noties.markwon.editor.MarkwonEditorUtils
import io.noties.markwon.editor.PersistedSpans

class CodeEditHandler : AbstractEditHandler<CodeSpan>() {

    /**
     * Set in a(). It must be set before the factory lambda in c() first runs, because reading a
     * lateinit var earlier throws.
     */
    lateinit var theme: MarkwonTheme

    override fun a(markwon: Markwon) {
        this.theme = markwon.b().a
    }

    override fun c(builder: PersistedSpans.Builder) {
        builder.a(CodeSpan::class.java) { CodeSpan(theme) }
    }

    /**
     * Works like the bold handler but with single backtick delimiters. A null match leaves the
     * text unstyled.
     */
    override fun b(
        spans: PersistedSpans,
        editable: Editable,
        text: String,
        span: CodeSpan,
        spanStart: Int,
        spanTextLength: Int,
    ) {
        // Cover the text together with its surrounding "`" delimiters
        MarkwonEditorUtils.a(spanStart, text, "`")?.let { match ->
            editable.setSpan(
                spans.a(CodeSpan::class.java),
                match.start(),
                match.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
