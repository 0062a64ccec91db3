/*
 * Builds a two-entry edit/remove menu for a numeric or ranged equality filter when invoked as a
 * Kotlin no-argument function. The constructor overload used decides the kind, and invoke switches
 * on it to pick the labels and click handlers. The menu, filter and activity are only held and
 * passed along.
 */
package app.browse.actions;

import android.view.Menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.saket.cascade.KtxKt;

import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2;
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter;
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity;


public final class FilterMenuAction implements Function0 {
    /**
     * 0 or 1, set only by which constructor overload was called, never by the caller directly.
     */
    public final int kind;
    public final Menu menu;
    /**
     * Always holds an Equality2.Ranged, since both constructors accept only that type, so the cast
     * in invoke cannot fail.
     */
    public final Equality2 equality;
    public final BrowseMediaActivity activity;
    public final MediaFilter.Numeric2 numeric;

    /**
     * Putting the ranged filter before the numeric one selects kind 1.
     */
    public FilterMenuAction(Menu menu, Equality2.Ranged equality,
                            BrowseMediaActivity activity, MediaFilter.Numeric2 numeric) {
        this.kind = 1;
        this.menu = menu;
        this.equality = equality;
        this.activity = activity;
        this.numeric = numeric;
    }

    /**
     * Putting the numeric filter before the ranged one selects kind 0; the fields get the same
     * values as with the other overload.
     */
    public FilterMenuAction(Menu menu, MediaFilter.Numeric2 numeric,
                            BrowseMediaActivity activity, Equality2.Ranged equality) {
        this.kind = 0;
        this.menu = menu;
        this.numeric = numeric;
        this.activity = activity;
        this.equality = equality;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MediaFilter.Numeric2 numeric = this.numeric;
                // Kind 0 labels its entries with numeric.getCount(); kind 1 uses ranged.getOther().
                // Each entry's handler and its code (9 or 6) are fixed per kind.
                KtxKt.addMenuItem(this.menu, "Edit " + numeric.getCount(), 0, 1,
                        (Function1) new NumericFilterMenuAction(this.activity, numeric, 9));
                // invoke returns the result of this second addMenuItem call; the first call's
                // result is dropped.
                return KtxKt.addMenuItem(this.menu, "Remove " + numeric.getCount(), 0, 1,
                        new FilterMenuListener(this.activity, this.numeric, this.equality));
            }
            default: {
                Equality2.Ranged ranged = (Equality2.Ranged) this.equality;
                KtxKt.addMenuItem(this.menu, "Edit " + ranged.getOther(), 0, 2,
                        new FilterMenuListener(this.activity, this.equality, this.numeric));
                return KtxKt.addMenuItem(this.menu, "Remove " + ranged.getOther(), 0, 2,
                        (Function1) new NumericFilterMenuAction(this.activity, this.numeric, 6));
            }
        }
    }
}
