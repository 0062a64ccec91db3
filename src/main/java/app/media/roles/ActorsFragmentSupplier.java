/*
 * Supplies one paging value or action from the fragment's actors view model, chosen by kind: 0
 * gives the loaded item count, 1 whether a load is running, and any other kind a next-page load.
 */
package app.media.roles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.page_person.fragment.ActorsFragment;

public final class ActorsFragmentSupplier implements Function0 {
	// Selects which paging value or action this supplier provides.
	public final int kind;
	public final ActorsFragment fragment;

	public ActorsFragmentSupplier(final ActorsFragment fragment, final int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				return fragment.getActorsViewModelLazy().getPaging().getItems().size();
			}
			case 1: {
				return fragment.getActorsViewModelLazy().getPaging().isLoading();
			}
			default: {
				final ActorsFragment f = fragment;
				// Checking hasMore first means no load is requested once the last page has been
				// reached.
				if (f.getActorsViewModelLazy().getPaging().getHasMore()) {
					f.getActorsViewModelLazy().getPaging().loadNext();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
