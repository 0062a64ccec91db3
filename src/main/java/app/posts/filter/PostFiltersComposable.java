/*
 * Re-runs the PostFilters composable with the filters, enabled flag and change callbacks captured
 * when it was built, each time it is invoked with a Composer and a changed value.
 */
package app.posts.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter;
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter;
import moe.galraria.aluminium.v1.features.posts.list.ui.PostFiltersKt;

public final class PostFiltersComposable implements Function2 {
	public final Modifier modifier;
	public final PostTypeFilter postTypeFilter;
	public final MediaTypeFilter mediaTypeFilter;
	public final boolean enabled;
	public final Function1 onPostTypeChange;
	public final Function1 onMediaTypeChange;
	/**
	 * Changed flags from the first call; each re-run adjusts this stored value rather than using
	 * the value given to invoke.
	 */
	public final int changedFlags;
	public final int defaultFlags;

	public PostFiltersComposable(final Modifier modifier, final PostTypeFilter postTypeFilter, final MediaTypeFilter mediaTypeFilter, final boolean enabled, final Function1 onPostTypeChange, final Function1 onMediaTypeChange, final int changedFlags, final int defaultFlags) {
		this.modifier = modifier;
		this.postTypeFilter = postTypeFilter;
		this.mediaTypeFilter = mediaTypeFilter;
		this.enabled = enabled;
		this.onPostTypeChange = onPostTypeChange;
		this.onMediaTypeChange = onMediaTypeChange;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(final Object composer, final Object changed) {
		((Integer) changed).intValue();
		// Sets bit 0 of the stored changed flags, so 4 becomes 5 and 5 stays 5, then converts them
		// with updateChangedFlags.
		final int flags = changedFlags | 1;
		// The default-parameter mask is passed through exactly as it was captured.
		PostFiltersKt.PostFilters(modifier, postTypeFilter, mediaTypeFilter, enabled, onPostTypeChange, onMediaTypeChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaultFlags);
		return Unit.INSTANCE;
	}
}
