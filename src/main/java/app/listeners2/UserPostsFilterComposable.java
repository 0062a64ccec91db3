/*
 * Renders the filter row for a user's posts as a Compose content lambda whose role depends on
 * kind. Kind 0 wraps a kind-1 instance in AluminiumTheme. Kind 1 collects the post filter from the
 * view model and the media filter from its saved state. It remembers one UserPostsFilterHandler
 * per filter, keyed on the fragment, and passes the values, callbacks and a row modifier to
 * PostFilters. Unlike the feed variant, the media filter is read back from the saved-state handle
 * rather than from feed options.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.core.ui.compose.theme.ThemeKt;
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPosts2Fragment;
import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter;
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter;
import moe.galraria.aluminium.v1.features.posts.list.ui.PostFiltersKt;

public final class UserPostsFilterComposable implements Function2 {
    public final int kind;
    public final UserPosts2Fragment fragment;
    public UserPostsFilterComposable(UserPosts2Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override public Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                // Skips the body when the changed mask's low bits are 2 and the composer permits
                // skipping, meaning nothing here needs redrawing.
                if ((((Integer)o2).intValue() & 3) == 2 && ((Composer) o).getSkipping()) ((Composer) o).skipToGroupEnd();
                else {
                    ThemeKt.AluminiumTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(817655551, true,
                            new UserPostsFilterComposable(fragment, 1), (Composer)o, 54), (Composer)o, 384, 0);
                }

                return Unit.INSTANCE;
            }
            default: {
                UserPosts2Fragment fragment = this.fragment;
                if ((((Integer) o2).intValue() & 3) == 2 && ((Composer) o).getSkipping()) ((Composer) o).skipToGroupEnd();
                else {
                    State postType = SnapshotStateKt.collectAsState(fragment.getViewModel().getPostFilter(), null, (Composer) o, 0, 1);
                    // The saved-state key listFilter yields MediaTypeFilter.All until a value is
                    // stored under it, so a first visit shows all media types.
                    State mediaType = SnapshotStateKt.collectAsState(fragment.getViewModel().getSavedState().getStateFlow("listFilter", MediaTypeFilter.All), null, (Composer) o, 0, 1);
                    Modifier modifier = UserPostsFilterHandlerKt.filterRowModifier();
                    PostTypeFilter postTypeValue = (PostTypeFilter) postType.getValue();
                    MediaTypeFilter mediaTypeValue = (MediaTypeFilter) mediaType.getValue();
                    Composer impl = (Composer) o;

                    // remembered callbacks, recreated when the fragment instance changes
                    impl.startReplaceGroup(5004770);
                    boolean postTypeChanged = impl.changed(fragment);
                    Object postTypeRemembered = impl.rememberedValue();
                    // A new handler is stored on first composition, signalled by the Empty
                    // sentinel, or when the fragment differs from the one last seen.
                    if (postTypeChanged || postTypeRemembered == Composer.Companion.getEmpty()) {
                        postTypeRemembered = new UserPostsFilterHandler(fragment, 0);
                        impl.updateRememberedValue(postTypeRemembered);
                    }
                    Function1 postTypeChange = (Function1) postTypeRemembered;
                    impl.endReplaceGroup();

                    impl.startReplaceGroup(5004770);
                    boolean mediaTypeChanged = impl.changed(fragment);
                    Object mediaTypeRemembered = impl.rememberedValue();
                    if (mediaTypeChanged || mediaTypeRemembered == Composer.Companion.getEmpty()) {
                        // Kind 1 of the handler serves media-type changes; its group sits after
                        // the post-type group, so each finds its own slot by position.
                        mediaTypeRemembered = new UserPostsFilterHandler(fragment, 1);
                        impl.updateRememberedValue(mediaTypeRemembered);
                    }
                    Function1 mediaTypeChange = (Function1) mediaTypeRemembered;
                    impl.endReplaceGroup();

                    // The flag passed here is true, while the feed variant passes false and no
                    // modifier.
                    PostFiltersKt.PostFilters(modifier, postTypeValue, mediaTypeValue,
                        true, postTypeChange, mediaTypeChange,
                    impl,3078, 0);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
