package app.views;

import com.google.android.material.button.MaterialButton;

import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadBodyItem;

/**
 * Each instance is bound to one ThreadBodyItem and keeps that item referenced for as long as the
 * button holds the listener. The save button's new state is kept on the item and saved.
 */
public final /* synthetic */ class ThreadBodyCheckedListener implements MaterialButton.OnCheckedChangeListener {
    public final /* synthetic */ ThreadBodyItem item;

    public /* synthetic */ ThreadBodyCheckedListener(ThreadBodyItem threadBodyItem) {
        this.item = threadBodyItem;
    }

    @Override // com.google.android.material.button.MaterialButton.OnCheckedChangeListener
    public final void onCheckedChanged(MaterialButton button, boolean isChecked) {
        this.item.setSaved(isChecked);
        this.item.getCallback3().invoke(isChecked);
    }
}
