/*
 * Supplies one paging value or action from the fragment's roles view model, chosen by kind: 0 a
 * count, 1 whether a page is loading, 2 the next page when more remain, and any other kind a full
 * refresh.
 */
package app.media.roles;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.page_person.fragment.RolesFragment;

public final class RolesFragmentSupplier implements Function0 {
	// Selects which paging value or action this supplier provides.
	public final int kind;
	public final RolesFragment fragment;

	public RolesFragmentSupplier(final RolesFragment fragment, final int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				// The count is one more than the connection list size, so 10 connections give 11;
				// a null list value would throw.
				return ((List) fragment.getRolesViewModel().getConnections().getValue()).size() + 1;
			}
			case 1: {
				return fragment.getRolesViewModel().getPagedData().isLoading();
			}
			case 2: {
				final RolesFragment f = fragment;
				if (f.getRolesViewModel().getPagedData().getHasMore()) {
					f.getRolesViewModel().getPagedData().loadNext();
				}
				return Unit.INSTANCE;
			}
			default: {
				final RolesFragment f2 = fragment;
				f2.getRolesViewModel().getPagedData().refresh();
				return Unit.INSTANCE;
			}
		}
	}
}
