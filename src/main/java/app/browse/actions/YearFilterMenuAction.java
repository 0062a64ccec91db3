/*
 * Fills a menu with an edit entry and a remove entry for one year filter when invoked. Kind 0
 * labels both with the single year and builds handlers with codes 5 and 6 and item argument 1. Any
 * other kind labels them with the end of a ranged span and uses codes 9 and 10 with item argument
 * 2.
 */
package app.browse.actions;

import android.view.Menu;

import kotlin.jvm.functions.Function0;

import me.saket.cascade.KtxKt;

import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter;
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity;


// Adds the "Edit" and "Remove" entries for a year filter to the menu.
public final class YearFilterMenuAction implements Function0 {
    public final int kind;
    public final Menu menu;
    public final MediaFilter.Year year;
    public final BrowseMediaActivity activity;

    public YearFilterMenuAction(Menu menu, MediaFilter.Year year,
                                BrowseMediaActivity activity, int kind) {
        this.kind = kind;
        this.menu = menu;
        this.year = year;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The year is read once, so both labels show the same value.
                int i = this.year.getYear();
                KtxKt.addMenuItem(this.menu, "Edit " + i, 0, 1,
                        new YearActionHandler(this.activity, this.year, 5));
                return KtxKt.addMenuItem(this.menu, "Remove " + i, 0, 1,
                        new YearActionHandler(this.year, this.activity, 6));
            }
            default: {
                // Precondition: for a non-zero kind the span must be a Spanning.Ranged, or the
                // cast throws ClassCastException.
                MediaFilter.Year.Spanning spanning = this.year.getSpanning();
                KtxKt.addMenuItem(this.menu,
                        "Edit " + ((MediaFilter.Year.Spanning.Ranged) spanning).getEnd(),
                        0, 2, new YearActionHandler(this.activity, this.year, 9));
                return KtxKt.addMenuItem(this.menu,
                        "Remove " + ((MediaFilter.Year.Spanning.Ranged) spanning).getEnd(),
                        0, 2, new YearActionHandler(this.year, this.activity, 10));
            }
        }
    }
}
