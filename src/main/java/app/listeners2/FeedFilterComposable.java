/*
 * Renders the feed's post-type and media-type filter row as a Compose content lambda, with the
 * role picked by kind. Kind 0 is the outer entry: it wraps a kind-1 instance over the same
 * fragment inside AluminiumTheme. Kind 1 reads the current post and media filters from the view
 * model's feed options and keeps one FeedFilterCallback per filter in the composer's slots. It
 * then hands the values and callbacks to PostFilters. Both kinds share the fragment field and
 * return Unit when composition ends.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;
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
                // The low two bits of the changed mask equal 2 when no input changed, so if the
                // composer can skip, the whole body is passed over instead of emitting the theme
                // again.
                if ((((Integer) o2) & 3) == 2 && ((Composer) o).getSkipping()) ((Composer) o).skipToGroupEnd();
                else {
                    ThemeKt.AluminiumTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(2135480163, true,
                            new FeedFilterComposable(fragment, 1), (Composer) o, 54), (Composer) o, 384, 0);
                }

                return Unit.INSTANCE;
            }
            default: {
                FeedFragment fragment = this.fragment;
                if ((((Integer) o2) & 3) == 2 && ((Composer) o).getSkipping()) ((Composer) o).skipToGroupEnd();
                else {
                    // Reading these collected states below subscribes this composition to both
                    // flows, so a new filter value triggers recomposition with the updated
                    // selection.
                    State postType = SnapshotStateKt.collectAsState(fragment.getViewModel().getFeedOptions().getPostFilter(), null, (Composer) o, 0, 1);
                    State mediaType = SnapshotStateKt.collectAsState(fragment.getViewModel().getFeedOptions().getListFilter(), null, (Composer) o, 0, 1);

                    PostTypeFilter postTypeValue = (PostTypeFilter) postType.getValue();
                    MediaTypeFilter mediaTypeValue = (MediaTypeFilter) mediaType.getValue();
                    Composer impl = (Composer) o;

                    // remembered callbacks, recreated when the fragment instance changes
                    impl.startReplaceGroup(5004770);
                    boolean postTypeChanged = impl.changed(fragment);
                    Object postTypeRemembered = impl.rememberedValue();
                    // The Empty sentinel marks the first composition, when the slot holds no value
                    // yet; a changed fragment also forces a fresh callback bound to it.
                    if (postTypeChanged || postTypeRemembered == Composer.Companion.getEmpty()) {
                        postTypeRemembered = new FeedFilterCallback(fragment, 0);
                        impl.updateRememberedValue(postTypeRemembered);
                    }
                    Function1 postTypeChange = (Function1) postTypeRemembered;
                    impl.endReplaceGroup();

                    // A second group with the same key gets its own slot by position, holding the
                    // kind-1 callback for the media type.
                    impl.startReplaceGroup(5004770);
                    boolean mediaTypeChanged = impl.changed(fragment);
                    Object mediaTypeRemembered = impl.rememberedValue();
                    if (mediaTypeChanged || mediaTypeRemembered == Composer.Companion.getEmpty()) {
                        mediaTypeRemembered = new FeedFilterCallback(fragment, 1);
                        impl.updateRememberedValue(mediaTypeRemembered);
                    }
                    Function1 mediaTypeChange = (Function1) mediaTypeRemembered;
                    impl.endReplaceGroup();

                    // No modifier is passed and the flag is false here, unlike the user-posts
                    // variant, which passes a row modifier and true.
                    PostFiltersKt.PostFilters(null, postTypeValue, mediaTypeValue,
                        false, postTypeChange, mediaTypeChange,
                    impl, 0, 9);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
