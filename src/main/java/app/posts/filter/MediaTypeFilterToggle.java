/*
 * Toggles a media type filter and reports the new value to a callback: kind 0 works on Anime and
 * any other kind on Manga.
 */
package app.posts.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter;

public final class MediaTypeFilterToggle implements Function0 {
	// Selects which media type this toggle switches.
	public final int kind;
	public final Function1 onSelected;
	public final MediaTypeFilter currentFilter;

	public MediaTypeFilterToggle(final Function1 onSelected, final MediaTypeFilter currentFilter, final int kind) {
		this.kind = kind;
		this.onSelected = onSelected;
		this.currentFilter = currentFilter;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				final MediaTypeFilter target = MediaTypeFilter.Anime;
				// Choosing the type that is already active falls back to All. With Anime current,
				// kind 0 reports All; with All or Manga current, it reports Anime.
				final MediaTypeFilter newValue = currentFilter == target ? MediaTypeFilter.All : target;
				onSelected.invoke(newValue);
				return Unit.INSTANCE;
			}
			default: {
				final MediaTypeFilter target2 = MediaTypeFilter.Manga;
				final MediaTypeFilter newValue2 = currentFilter == target2 ? MediaTypeFilter.All : target2;
				onSelected.invoke(newValue2);
				return Unit.INSTANCE;
			}
		}
	}
}
