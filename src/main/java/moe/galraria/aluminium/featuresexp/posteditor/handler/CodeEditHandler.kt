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
     * Set in init(). It must be set before the factory lambda in configurePersistedSpans() first runs, because reading a
     * lateinit var earlier throws.
     */
    lateinit var theme: MarkwonTheme

    override fun init(markwon: Markwon) {
        this.theme = markwon.configuration().theme()
    }

    override fun configurePersistedSpans(builder: PersistedSpans.Builder) {
        builder.persistSpan(CodeSpan::class.java) { CodeSpan(theme) }
    }

    /**
     * Works like the bold handler but with single backtick delimiters. A null match leaves the
     * text unstyled.
     */
    override fun handleMarkdownSpan(
        spans: PersistedSpans,
        editable: Editable,
        text: String,
        span: CodeSpan,
        spanStart: Int,
        spanTextLength: Int,
    ) {
        // Cover the text together with its surrounding "`" delimiters
        MarkwonEditorUtils.findDelimited(text, spanStart, "`")?.let { match ->
            editable.setSpan(
                spans.get(CodeSpan::class.java),
                match.start(),
                match.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun markdownSpanType(): Class<CodeSpan> = CodeSpan::class.java
}
