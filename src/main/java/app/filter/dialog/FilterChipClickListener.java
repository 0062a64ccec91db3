/*
 * Forwards a chip click to the filter sheet fragment. Variants 0 and 2 select the stored chip,
 * while 1 and any other value report it closed. The fragment decides what selecting or closing
 * means; this listener only carries the chip.
 */
package app.filter.dialog;

import android.view.View;

import com.google.android.material.chip.Chip;

import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment;

public final class FilterChipClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * The fragment and the chip are fixed at construction, so each listener instance serves one
     * chip.
     */
    public final FilterMediaListSheet4Fragment fragment;
    public final Chip chip;

    public FilterChipClickListener(FilterMediaListSheet4Fragment filterMediaListSheet4Fragment, Chip chip2, int i) {
        this.variant = i;
        this.fragment = filterMediaListSheet4Fragment;
        this.chip = chip2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.fragment.selectChip(this.chip);
                return;
            case 1:
                this.fragment.onChipClosed(this.chip);
                return;
            case 2:
                this.fragment.selectChip(this.chip);
                return;
            default:
                this.fragment.onChipClosed(this.chip);
                return;
        }
    }
}
