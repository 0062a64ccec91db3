/*
 * Builds a new span object on each create() call, serving as a PersistedSpans.SpanFactory for
 * markwon's editor, with the span type chosen by the kind number fixed at construction.
 */
package app.editor.spans;

import android.text.style.StrikethroughSpan;

import io.noties.markwon.editor.PersistedSpans;

import moe.galraria.aluminium.app.text.spans.BoldStyleSpan;
import moe.galraria.aluminium.app.text.spans.ItalicStyleSpan;

public final class StyleSpanFactory implements PersistedSpans.SpanFactory {
    public final int kind;

    public StyleSpanFactory(int i) {
        this.kind = i;
    }

    @Override // io.noties.markwon.editor.PersistedSpans.SpanFactory
    public final Object create() {
        // Kind 0 yields a bold span, 1 an italic span, and every other value, negatives included,
        // a strikethrough span.
        switch (this.kind) {
            case 0:
                return new BoldStyleSpan();
            case 1:
                return new ItalicStyleSpan();
            default:
                return new StrikethroughSpan();
        }
    }
}
