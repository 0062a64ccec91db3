/*
 * Edit handler that keeps strikethrough styling in the markdown editor. For every
 * StrikethroughSpan that Markwon reports, it looks for text wrapped in a double tilde starting at
 * the span's start. It covers the match with a persisted StrikethroughSpan from a
 * StyleSpanFactory. markdownSpanType tells Markwon which spans to route to this handler.
 */
package moe.galraria.aluminium.featuresexp.posteditor.handler;

import android.text.Editable;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;

import app.editor.spans.StyleSpanFactory;

import io.noties.markwon.editor.AbstractEditHandler;
import io.noties.markwon.editor.MarkwonEditorUtils;
import io.noties.markwon.editor.PersistedSpans;

public class StrikethroughEditHandler extends AbstractEditHandler<StrikethroughSpan> {

    /**
     * {@inheritDoc}
     */
    @Override
    public final void handleMarkdownSpan(PersistedSpans spans, Editable editable /* editable */, String input /* entire input being processed */,
                  StrikethroughSpan span /* markdown-span to be processed */, int spanStart /* span start index */,
                  int spanText) {

        // The search runs over the whole raw input with the two-character delimiter, beginning at
        // spanStart.
        final MarkwonEditorUtils.Match match = MarkwonEditorUtils.findDelimited(input, spanStart, "~~");
        // With no delimited match, nothing is applied for this span.
        if (match != null) {
            // Exclusive-exclusive flags stop the span from growing when text is typed at either
            // edge of the match.
            editable.setSpan(spans.get(StrikethroughSpan.class), match.start(), match.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void configurePersistedSpans(PersistedSpans.Builder builder) {
        // Registering here lets spans.get(StrikethroughSpan.class) hand out instances during
        // editing.
        builder.persistSpan(StrikethroughSpan.class, new StyleSpanFactory(2));
    }

    @Override
    public final Class<StrikethroughSpan> markdownSpanType() {
        return StrikethroughSpan.class;
    }
}
