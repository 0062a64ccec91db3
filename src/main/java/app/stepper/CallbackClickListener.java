package app.stepper;

import android.view.View;

import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.core.presentation.adapter.SectionItem;
import moe.galraria.aluminium.features.home.EmptyStateAdapterItem;
import moe.galraria.aluminium.features.home.adapter.CurrentSectionItem;
import moe.galraria.aluminium.features.quicksearch.TextWithDividerItem;
import moe.galraria.aluminium.featuresexp.mediadetails.adapter.CharacterItem;
import moe.galraria.aluminium.featuresexp.mediadetails.adapter.StaffItem;

public final class CallbackClickListener implements View.OnClickListener {
    public final int id;
    public final Function0 callback;

    public CallbackClickListener(int i, Function0 function0) {
        this.id = i;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        // The callback is read into a local once before the switch, so each branch invokes the
        // instance fixed at construction.
        Function0 function0 = this.callback;
        // Tags 0 and 1 only invoke the callback, and any tag outside 0 to 6 uses the default
        // branch with the divider item constant.
        switch (id) {
            case 0:
                function0.invoke();
                return;
            case 1:
                function0.invoke();
                return;
            case 2:
                int sectionIndex = SectionItem.$stable;
                function0.invoke();
                return;
            case 3:
                int characterDefault = CharacterItem.$stable;
                function0.invoke();
                return;
            case 4:
                int staffDefault = StaffItem.$stable;
                function0.invoke();
                return;
            case 5:
                int emptyIcon = EmptyStateAdapterItem.$stable;
                function0.invoke();
                return;
            case 6:
                int currentInitial = CurrentSectionItem.$stable;
                function0.invoke();
                return;
            default:
                int dividerId = TextWithDividerItem.DEFAULT_ID;
                function0.invoke();
                return;
        }
    }
}
