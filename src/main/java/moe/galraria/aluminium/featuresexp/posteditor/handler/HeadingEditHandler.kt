/*
 * Marks heading lines in the Markwon editor: each parsed HeadingSpan of level H1 or H2 gets a
 * persisted Head1 or Head2 span that reaches from the heading start to the end of its line. Head1
 * to Head5 are HeadingSpan subclasses that differ only in the level set in their init block. All
 * five are registered as persisted span types.
 */
package moe.galraria.aluminium.featuresexp.posteditor.handler

import android.text.Editable
import android.text.Spanned
import io.noties.markwon.Markwon
import io.noties.markwon.editor.EditHandler
import io.noties.markwon.editor.PersistedSpans
import moe.galraria.aluminium.app.text.spans.heading.HeadingLevel
import moe.galraria.aluminium.app.text.spans.heading.HeadingSpan

class HeadingEditHandler : EditHandler<HeadingSpan> {
    override fun init(markwon: Markwon) {
        markwon.configuration().theme()
    }

    override fun configurePersistedSpans(builder: PersistedSpans.Builder) {
        builder.persistSpan(Head1::class.java) { Head1() }
        builder.persistSpan(Head2::class.java) { Head2() }
        builder.persistSpan(Head3::class.java) { Head3() }
        builder.persistSpan(Head4::class.java) { Head4() }
        builder.persistSpan(Head5::class.java) { Head5() }
    }

    override fun handleMarkdownSpan(
        persistedSpans: PersistedSpans,
        editable: Editable,
        input: String,
        span: HeadingSpan,
        spanStart: Int,
        spanTextLength: Int
    ) {
        // Stays null for levels other than H1 and H2, and then no span is set.
        var spanToSet: Class<*>? = null

        when (span.level) {
            HeadingLevel.H1 -> {
                spanToSet = Head1::class.java
            }
            HeadingLevel.H2 -> {
                spanToSet = Head2::class.java
            }
            else -> {}
        }

        if (spanToSet != null) {
            // Extends the span to the first line break at or after the end of the parsed text, or
            // to the end of input if there is none. Example: in "# Title\nbody" with spanStart 0
            // and length 5, indexOf from 5 finds the break at 7, so the span covers 0 to 7.
            // Without the break it would cover 0 to 12.
            val end = run {
                // original end
                val end = spanStart + spanTextLength
                // now we have to find next '\n'
                @Suppress("NAME_SHADOWING") val length = input.length
                var index = input.indexOf('\n', end)
                if (index < 0) {
                    index = length
                }
                index
            }

            editable.setSpan(
                persistedSpans.get(spanToSet),
                spanStart,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Tells the editor which parsed span type this handler receives.
     */
    override fun markdownSpanType(): Class<HeadingSpan> = HeadingSpan::class.java

    class Head1 : HeadingSpan() {
        init {
            level = HeadingLevel.H1
        }
    }

    class Head2 : HeadingSpan() {
        init {
            level = HeadingLevel.H2
        }
    }

    class Head3 : HeadingSpan() {
        init {
            level = HeadingLevel.H3
        }
    }

    class Head4 : HeadingSpan() {
        init {
            level = HeadingLevel.H4
        }
    }

    class Head5 : HeadingSpan() {
        init {
            level = HeadingLevel.H5
        }
    }
}
