package data.tracking;

import kotlin.jvm.functions.Function1;

import moe.galraria.aluminium.core.data.api.medialist.MediaListView;
import moe.galraria.aluminium.core.data.api.viewer.TrackingOptions;

/**
 * Copies media list options with values taken from the tracking options.
 * Mode 0 updates the sort order, any other mode the split-completed settings.
 */
public final class TrackingOptionsMapper implements Function1 {
  public final int mode;

  public final TrackingOptions $trackingOptions;

  /**
   * Any mode other than 0 takes the split-completed branch; mode is not validated.
   */
  public TrackingOptionsMapper(TrackingOptions $trackingOptions, int mode) {
    this.mode = mode;
    this.$trackingOptions = $trackingOptions;
  }

  @Override
  public final Object invoke(Object p1) {
    MediaListView.Options options = (MediaListView.Options)p1;
    switch (this.mode) {
      case 0:
        // sortBy comes from the tracking options; null options give null rather than a fresh
        // object.
        return options != null ? MediaListView.Options.copy$default(options, this.$trackingOptions.sortBy, null, null, 29) : null;
      default: {
        MediaListView.Options result = null;
        if (options != null) {
          MediaListView.TypeOptions animeListOptions = options.animeListOptions;
          TrackingOptions trackingOptions = this.$trackingOptions;
          // Anime and manga each take splitCompletedByFormat from the matching tracking list
          // options.
          result = MediaListView.Options.copy$default(options, null,
              MediaListView.TypeOptions.copy$default(animeListOptions, null, trackingOptions.animeListOptions.splitCompletedByFormat, 13),
              MediaListView.TypeOptions.copy$default(options.mangaListOptions, null, trackingOptions.mangaListOptions.splitCompletedByFormat, 13), 7);
        }
        return result;
      }
    }
  }
}
