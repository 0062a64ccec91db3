/*
 * Tests whether its argument is a non-null CharSequenceTranslator.
 */
package app.util.text;

import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.text.translate.CharSequenceTranslator;

public final class NonNullTranslatorPredicate implements Predicate {
    @Override
    public final boolean test(Object argument) {
        // Null gives false; any other non-translator object throws ClassCastException before the
        // null check.
        return Objects.nonNull((CharSequenceTranslator) argument);
    }
}
