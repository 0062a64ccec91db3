package app.listeners2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.core.ui.compose.theme.ThemeKt;
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedFilterCallback;
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedFragment;
import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter;
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter;
import moe.galraria.aluminium.v1.features.posts.list.ui.PostFiltersKt;

/**
 * Kind 0 wraps a kind-1 instance in AluminiumTheme. Any other kind draws the post filters for the
 * fragment's view model.
 */
public final class FeedFilterComposable implements Function2 {
    public final int kind;
    public final FeedFragment fragment;
    public FeedFilterComposable(FeedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override public Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                if ((((Integer) o2) & 3) == 2 && ((ComposerImpl) o).B()) ((ComposerImpl) o).O();
                else {
                    // The inner instance must be nonzero. Kind 0 would wrap itself in the theme
                    // again instead of drawing the filters.
                    ThemeKt.AluminiumTheme(false, false, ComposableLambdaKt.b((Composer) o, 2135480163,
                            new FeedFilterComposable(fragment, 1)), (Composer) o, 384);
                }

                return Unit.INSTANCE;
            }
            default: {
                FeedFragment fragment = this.fragment;
                if ((((Integer) o2) & 3) == 2 && ((ComposerImpl) o).B()) ((ComposerImpl) o).O();
                else {
                    // Both filter values are read each time this branch runs, so PostFilters
                    // always gets the current post type and media type.
                    State postType = SnapshotStateKt.b(fragment.getViewModel().filters.postType, (Composer) o);
                    State mediaType = SnapshotStateKt.b(fragment.getViewModel().filters.mediaType, (Composer) o);

                    PostTypeFilter postTypeValue = (PostTypeFilter) postType.getValue();
                    MediaTypeFilter mediaTypeValue = (MediaTypeFilter) mediaType.getValue();
                    ComposerImpl impl = (ComposerImpl) o;

                    // remembered callbacks, recreated when the fragment instance changes
                    impl.V(5004770);
                    boolean postTypeChanged = impl.i(fragment);
                    Object postTypeRemembered = impl.J();
                    if (postTypeChanged || postTypeRemembered == Composer.Companion.b) {
                        // Handler kind 0 is the post-type callback, and kind 1 below is the
                        // media-type one.
                        postTypeRemembered = new FeedFilterCallback(fragment, 0);
                        impl.h0(postTypeRemembered);
                    }
                    Function1 postTypeChange = (Function1) postTypeRemembered;
                    impl.t(false);

                    // This block reuses key 5004770, so the two remembered callbacks are told
                    // apart only by their order. Keep the post-type block first, or each filter
                    // receives the other's handler.
                    impl.V(5004770);
                    boolean mediaTypeChanged = impl.i(fragment);
                    Object mediaTypeRemembered = impl.J();
                    if (mediaTypeChanged || mediaTypeRemembered == Composer.Companion.b) {
                        mediaTypeRemembered = new FeedFilterCallback(fragment, 1);
                        impl.h0(mediaTypeRemembered);
                    }
                    Function1 mediaTypeChange = (Function1) mediaTypeRemembered;
                    impl.t(false);

                    // No modifier is passed here and the fourth argument is false, unlike the
                    // user-posts screen, which passes a sized modifier and true.
                    PostFiltersKt.PostFilters(null, postTypeValue, mediaTypeValue,
                        false, postTypeChange, mediaTypeChange,
                    impl, 0, 9);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
