/*
 * Menu actions on the Explore fragment, each starting one screen from that fragment and then
 * returning Unit. Kinds 0 to 5 each map to one fixed target, and any other value, including
 * negatives, takes the default branch.
 */
package app.explore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.browse.args.FormatLambda;
import moe.galraria.aluminium.dev.ExtensionsKt;
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity;
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode;
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment;
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity;
import moe.galraria.aluminium.type.MediaType;

public final class ExploreMenuAction implements Function0 {
    public final int kind;
    public final ExploreFragment fragment;

    public ExploreMenuAction(ExploreFragment exploreFragment, int kind) {
        this.kind = kind;
        this.fragment = exploreFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Both this case and the default browse anime by popularity. They differ only in the
            // FormatLambda argument, 20 here and 21 there.
            case 0:
                MediaType mediaType = MediaType.ANIME;
                MediaSortMode mediaSortMode = MediaSortMode.Popularity;
                FormatLambda formatLambda = new FormatLambda(20);
                BrowseMediaActivity.intentWithFilters(mediaType, mediaSortMode, formatLambda).startFromFragment(this.fragment);
                break;
            case 1:
                // Kinds 1 and 2 both sort by date added, and they differ only in media type.
                BrowseMediaActivity.intentWithFilters(MediaType.ANIME, MediaSortMode.DateAdded).startFromFragment(this.fragment);
                break;
            case 2:
                BrowseMediaActivity.intentWithFilters(MediaType.MANGA, MediaSortMode.DateAdded).startFromFragment(this.fragment);
                break;
            case 3:
                // Opens one fixed thread by its id instead of a browse list.
                ForumThreadActivity.Companion.createIntentForThread(68505).startFromFragment(this.fragment);
                break;
            case 4:
                // Opening a URL needs a Context, so requireContext() throws if the fragment is not
                // attached at that moment.
                ExtensionsKt.openUrl(this.fragment.requireContext(), "https://code.example/developer/project/issues");
                break;
            case 5:
                // Trending is used only for anime.
                BrowseMediaActivity.intentWithFilters(MediaType.ANIME, MediaSortMode.Trending).startFromFragment(this.fragment);
                break;
            default:
                MediaType mediaType2 = MediaType.ANIME;
                MediaSortMode mediaSortMode2 = MediaSortMode.Popularity;
                FormatLambda formatLambda2 = new FormatLambda(21);
                BrowseMediaActivity.intentWithFilters(mediaType2, mediaSortMode2, formatLambda2).startFromFragment(this.fragment);
                break;
        }
        return Unit.INSTANCE;
    }
}
