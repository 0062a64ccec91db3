/*
 * Routes a chip click to the filter sheet, telling it either that the chip was selected or that it
 * was closed, with the choice made by the kind fixed at construction.
 */
package filter.chips;

import android.view.View;

import com.google.android.material.chip.Chip;

import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment;

public final class ChipClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterMediaListSheetFragment fragment;
    public final Chip chip;

    public ChipClickListener(FilterMediaListSheetFragment filterMediaListSheetFragment, Chip chip, int i) {
        this.kind = i;
        this.fragment = filterMediaListSheetFragment;
        this.chip = chip;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 and 2 call onChipClick; 1 and every other value call onChipClose. Both act on
        // the stored chip, not on the view passed in.
        switch (this.kind) {
            case 0:
                this.fragment.onChipClick(this.chip);
                return;
            case 1:
                this.fragment.onChipClose(this.chip);
                return;
            case 2:
                this.fragment.onChipClick(this.chip);
                return;
            default:
                this.fragment.onChipClose(this.chip);
                return;
        }
    }
}
