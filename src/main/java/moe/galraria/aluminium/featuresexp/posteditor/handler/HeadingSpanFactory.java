/*
 * Span factory that turns a zero-based heading level into a new HeadingEditHandler heading span on
 * each create call.
 */
package moe.galraria.aluminium.featuresexp.posteditor.handler;

import io.noties.markwon.editor.PersistedSpans;

public final class HeadingSpanFactory implements PersistedSpans.SpanFactory {
    public final int level;

    public HeadingSpanFactory(int level) {
        this.level = level;
    }

    @Override
    public final Object create() {
        // Levels 0 to 3 give Head1 to Head4, and any other value, including negatives, falls to
        // Head5; for example, level 7 gives Head5.
        switch (this.level) {
            case 0: {
                return new HeadingEditHandler.Head1();
            }
            case 1: {
                return new HeadingEditHandler.Head2();
            }
            case 2: {
                return new HeadingEditHandler.Head3();
            }
            case 3: {
                return new HeadingEditHandler.Head4();
            }
            default: {
                return new HeadingEditHandler.Head5();
            }
        }
    }
}
