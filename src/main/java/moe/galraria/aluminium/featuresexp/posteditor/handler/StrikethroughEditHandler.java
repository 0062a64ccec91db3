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
    public final void b(PersistedSpans spans, Editable editable /* editable */, String input /* entire input being processed */,
                  StrikethroughSpan span /* markdown-span to be processed */, int spanStart /* span start index */,
                  int spanText) {

        // The search begins at spanStart in the full input, with the two-character "~~" delimiter.
        final MarkwonEditorUtils.Match match = MarkwonEditorUtils.a(spanStart, input, "~~");
        // A null match means no delimiter run was found, so nothing is styled.
        if (match != null) {
            // Exclusive on both ends, so text typed next to the markers stays unstruck.
            editable.setSpan(spans.a(StrikethroughSpan.class), match.start(), match.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void c(PersistedSpans.Builder builder) {
        // Registering here lets spans.a(StrikethroughSpan.class) hand out instances during
        // editing.
        builder.a(StrikethroughSpan.class, new StyleSpanFactory(2));
    }
}
