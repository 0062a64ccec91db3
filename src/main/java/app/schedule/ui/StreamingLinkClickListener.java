/*
 * Routes a click in the streaming links menu to the controller by kind: kinds 0 to 2 pass ShowAll,
 * HideAll or ShowFavorite to the click handler, and any other kind invokes the streaming settings
 * callback.
 */
package app.schedule.ui;

import android.view.View;

import moe.galraria.aluminium.features.schedule.data.LinkDisplay;
import moe.galraria.aluminium.features.schedule.view.StreamingMenuController;

public final class StreamingLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final StreamingMenuController controller;

    public StreamingLinkClickListener(StreamingMenuController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override public void onClick(View v) {
        switch (kind) {
            // The clicked view is ignored; only the kind chosen at construction decides which
            // display mode is sent.
            case 0: controller.getClickHandler().invoke(LinkDisplay.ShowAll); return;
            case 1: controller.getClickHandler().invoke(LinkDisplay.HideAll); return;
            case 2: controller.getClickHandler().invoke(LinkDisplay.ShowFavorite); return;
            default: controller.getStreamingSettings().invoke(); return;
        }
    }
}
