/*
 * Maps a Map.Entry to its key or its value, depending on the selector fixed at construction, and
 * returns it as a CharSequence.
 */
package app.util.text;

import java.util.Map;
import java.util.function.Function;

public final class EntrySelector implements Function {
    public final int selector;

    public EntrySelector(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object object) {
        // Throws ClassCastException if the argument is not a Map.Entry, or if the chosen key or
        // value is neither null nor a CharSequence.
        final Map.Entry t = (Map.Entry) object;

        // Selector 0 picks the entry's value, any other selector its key.
        final Object result = (CharSequence)
                (selector != 0 ? t.getKey() : t.getValue());

        return result;
    }
}
