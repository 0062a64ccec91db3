/*
 * Adapts a Kotlin one-argument function into a java.util.function.Predicate. test passes the
 * object to the stored function and unboxes the Boolean it returns.
 */
package app.filter;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import user.favoritesedit.actions.UserFavoritesLambda;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Function1 predicate;

    public FilterPredicate(int i, Function1 function1) {
        this.kind = i;
        this.predicate = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Both kinds take the same path. A function that is not a UserFavoritesLambda
                // fails here with ClassCastException, and a null result throws
                // NullPointerException on unboxing.
                return ((Boolean) ((UserFavoritesLambda) this.predicate).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((UserFavoritesLambda) this.predicate).invoke(obj)).booleanValue();
        }
    }
}
