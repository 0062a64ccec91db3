/*
 * Forwards a long press on a search result to the adapter's long-click callback, passing the
 * result's entry view and its holder.
 */
package quicksearch.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView;
import moe.galraria.aluminium.features.quicksearch.SearchMediaAdapter;

public final class SearchLongClickListener implements View.OnLongClickListener {
    public final SearchMediaAdapter adapter;
    public final MediaOptionalEntryView view;
    public final SearchMediaAdapter.SearchMediaHolder holder;

    public SearchLongClickListener(SearchMediaAdapter searchMediaAdapter, MediaOptionalEntryView mediaOptionalEntryView, SearchMediaAdapter.SearchMediaHolder searchMediaHolder) {
        this.adapter = searchMediaAdapter;
        this.view = mediaOptionalEntryView;
        this.holder = searchMediaHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The callback is read at press time, not at construction, so a later change on the
        // adapter takes effect; when it is null nothing runs.
        Function2 searchFragmentLambda = this.adapter.getOnLongClick();
        if (searchFragmentLambda != null) {
            searchFragmentLambda.invoke(this.view, this.holder);
        }
        // Returning true tells Android the long click was consumed, even when no callback ran.
        return true;
    }
}
