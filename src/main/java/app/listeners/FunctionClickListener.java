package app.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadTitleItem;
import moe.galraria.aluminium.featuresexp.browse.media.ui.filters.FilterChipItem;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.MediaGridItem;

public final class FunctionClickListener implements View.OnClickListener {
    public final int id;
    public final Function1 listener;

    public FunctionClickListener(int i, Function1 function1) {
        this.id = i;
        this.listener = function1;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Function1 function1 = this.listener;
        // Tags above 2, and any negative tag, use the default branch, which still passes the view
        // through.
        switch (id) {
            case 0:
                int chipNone = FilterChipItem.$stable;
                function1.invoke(view);
                return;
            case 1:
                function1.invoke(view);
                return;
            case 2:
                int titleViewType = ThreadTitleItem.VIEW_TYPE;
                function1.invoke(view);
                return;
            default:
                int gridViewType = MediaGridItem.VIEW_TYPE;
                function1.invoke(view);
                return;
        }
    }
}
