/*
 * Edit handler that marks block quotes in the markdown editor. For each BlockQuoteSpan that
 * Markwon reports, it places a persisted BlockQuoteSpan over the editable text. init must run
 * before use so that theme holds the Markwon theme, and configurePersistedSpans hands this handler
 * itself to the span factory.
 */
package moe.galraria.aluminium.featuresexp.posteditor.handler;

import android.text.Editable;

import app.editor.spans.EditSpanFactory;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.BlockQuoteSpan;
import io.noties.markwon.editor.EditHandler;
import io.noties.markwon.editor.PersistedSpans;

public class BlockQuoteEditHandler implements EditHandler<BlockQuoteSpan> {

    public MarkwonTheme theme;

    @Override
    public final void init(Markwon markwon) {
        theme = markwon.configuration().theme();
    }

    @Override
    public final void handleMarkdownSpan(PersistedSpans spans, Editable editable, String s, BlockQuoteSpan blockQuoteSpan, int i, int i1) {
        System.out.println(i);
        // The end index is i1 + i, so i1 acts as a length counted from the start i; for example,
        // i=10 and i1=5 cover offsets 10 to 15.
        editable.setSpan(spans.get(BlockQuoteSpan.class), i, i1 + i, 0x11);
    }

    @Override
    public final void configurePersistedSpans(PersistedSpans.Builder builder) {
        builder.persistSpan(BlockQuoteSpan.class, (PersistedSpans.SpanFactory) new EditSpanFactory(this, 0));
    }

    @Override
    public final Class<BlockQuoteSpan> markdownSpanType() {
        return BlockQuoteSpan.class;
    }
}
