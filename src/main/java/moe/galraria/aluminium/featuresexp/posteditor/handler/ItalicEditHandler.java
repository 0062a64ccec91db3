/*
 * Edit handler that keeps italic styling in the markdown editor. For each ItalicStyleSpan that
 * Markwon reports, it finds single-asterisk delimited text beginning at the span's start. It then
 * covers that range with a span built by the registered StyleSpanFactory.
 */
package moe.galraria.aluminium.featuresexp.posteditor.handler;

import android.text.Editable;
import android.text.Spannable;

import app.editor.spans.StyleSpanFactory;

import io.noties.markwon.editor.AbstractEditHandler;
import io.noties.markwon.editor.MarkwonEditorUtils;
import io.noties.markwon.editor.PersistedSpans;

import moe.galraria.aluminium.app.text.spans.ItalicStyleSpan;

public class ItalicEditHandler extends AbstractEditHandler<ItalicStyleSpan> {

    /**
     * {@inheritDoc}
     */
    @Override
    public final void handleMarkdownSpan(PersistedSpans spans, Editable editable, String input, ItalicStyleSpan span, int spanStart, int spanText) {

        // Only the * delimiter is searched for, in the raw input, starting at spanStart.
        final MarkwonEditorUtils.Match match = MarkwonEditorUtils.findDelimited(input, spanStart, "*");
        // A null match means no delimited text was found there, so the editable is left unstyled
        // for this span.
        if (match != null) {
            editable.setSpan(spans.get(ItalicStyleSpan.class), match.start(), match.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void configurePersistedSpans(PersistedSpans.Builder builder) {
        // Registering the factory lets spans.get(ItalicStyleSpan.class) supply an instance for
        // each match.
        builder.persistSpan(ItalicStyleSpan.class, new StyleSpanFactory(1));
    }

    @Override
    public final Class<ItalicStyleSpan> markdownSpanType() {
        return ItalicStyleSpan.class;
    }
}
