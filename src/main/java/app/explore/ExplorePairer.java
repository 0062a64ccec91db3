/*
 * Maps an explore-page result into a pair of the query data and the negation of the captured flag.
 * For example, a flag of true yields (data, false).
 */
package app.explore;

import arrow.core.raise.Raise;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.GetExplorePageQuery;

public final class ExplorePairer implements Function2 {
    public final boolean flag;

    public ExplorePairer(boolean flag) {
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The Raise argument is cast but not used, so this mapping never raises an error.
        Raise raise = (Raise) p1;
        GetExplorePageQuery.Data data = (GetExplorePageQuery.Data) p2;
        Boolean bool = this.flag;
        return new Pair(data, Boolean.valueOf(!bool.booleanValue()));
    }
}
