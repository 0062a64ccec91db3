package data.tracking;

import kotlin.jvm.functions.Function1;

import moe.galraria.aluminium.core.data.api.medialist.MediaListView;
import moe.galraria.aluminium.core.data.api.viewer.TrackingOptions;

/**
 * Copies media list options with values taken from the tracking options.
 * Mode 0 updates the sort order, any other mode the split-completed settings.
 */
public final class TrackingOptionsMapper implements Function1 {
  /**
   * Only 0 is checked, so every other value takes the split-completed path; for example, 1 and 7
   * behave the same.
   */
  public final int mode;

  /**
   * Supplies the new values; the top-level, anime and manga options are all read from it.
   */
  public final TrackingOptions $trackingOptions;

  public TrackingOptionsMapper(TrackingOptions $trackingOptions, int mode) {
    this.mode = mode;
    this.$trackingOptions = $trackingOptions;
  }

  @Override
  public final Object invoke(Object p1) {
    MediaListView.Options options = (MediaListView.Options)p1;
    switch (this.mode) {
      case 0:
        // Every other field is passed back unchanged, so the copy differs from the input only in
        // sortBy.
        return options != null ? options.copy(options.getScoreFormat(), this.$trackingOptions.getSortBy(), options.getAdvancedScoresEnabled(), options.getAnimeListOptions(), options.getMangaListOptions()) : null;
      default: {
        MediaListView.Options result = null;
        if (options != null) {
          // Both type options are dereferenced without checks, so they are expected to be non-null
          // whenever options is.
          MediaListView.TypeOptions animeListOptions = options.getAnimeListOptions();
          MediaListView.TypeOptions mangaListOptions = options.getMangaListOptions();
          TrackingOptions trackingOptions = this.$trackingOptions;
          // Top-level fields are kept. Inside each type, only splitCompletedByFormat is replaced,
          // while theme, section order and custom lists are kept.
          result = options.copy(options.getScoreFormat(), options.getSortBy(), options.getAdvancedScoresEnabled(),
              animeListOptions.copy(animeListOptions.getTheme(), trackingOptions.getAnimeListOptions().getSplitCompletedByFormat(), animeListOptions.getSectionOrder(), animeListOptions.getCustomLists()),
              mangaListOptions.copy(mangaListOptions.getTheme(), trackingOptions.getMangaListOptions().getSplitCompletedByFormat(), mangaListOptions.getSectionOrder(), mangaListOptions.getCustomLists()));
        }
        return result;
      }
    }
  }
}
