/*
 * Pairs a user's media list sections with their list display settings, which are built from a
 * ListOptions fragment that may be null. fromListOptions reads the score format, sort order and
 * per-type settings, using a default wherever a value is missing. optionsFor then picks the anime
 * or manga settings for a media type.
 */
package moe.galraria.aluminium.core.data.api.medialist

import kotlinx.serialization.Serializable
import moe.galraria.aluminium.core.data.api.viewer.TrackingOptions
import moe.galraria.aluminium.fragment.ListOptions
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat

data class MediaListView(
  val lists: List<MediaListSectionGroup>,
  val userListOptions: Options
) {
  @Serializable
  data class Options(
    val scoreFormat: ScoreFormat,
    val sortBy: ListSort,
    val advancedScoresEnabled: Boolean,
    val animeListOptions: TypeOptions,
    val mangaListOptions: TypeOptions,
  ) {
    /**
     * Throws IllegalStateException for any MediaType other than ANIME or MANGA.
     */
    fun optionsFor(type: MediaType): TypeOptions {
      return when (type) {
        MediaType.ANIME -> animeListOptions
        MediaType.MANGA -> mangaListOptions
        else -> error("Invalid type $type")
      }
    }

    companion object {
      fun fromListOptions(options: ListOptions?): Options {
        val list = options?.mediaListOptions
        val anime = list?.animeList
        val manga = list?.mangaList

        // Missing values default to POINT_100, Score sorting, advanced scoring off and the List
        // theme. Advanced scoring takes the anime flag and uses the manga flag only when the anime
        // flag is null. A rowOrder that matches no ListSort value also gives Score.
        return Options(
          scoreFormat = list?.scoreFormat ?: ScoreFormat.POINT_100,
          sortBy = ListSort.entries.find { it.value == list?.rowOrder } ?: ListSort.Score,
          advancedScoresEnabled = anime?.advancedScoringEnabled ?: manga?.advancedScoringEnabled
            ?: false,
          animeListOptions = TypeOptions(
            ListTheme.fromLiteral(
              TrackingOptions.parseThemeLiteral(anime?.theme)?.theme
            ) ?: ListTheme.List,
            anime?.splitCompletedSectionByFormat ?: false,
            anime?.sectionOrder?.filterNotNull(),
            anime?.customLists?.filterNotNull()
          ),
          mangaListOptions = TypeOptions(
            ListTheme.fromLiteral(
              TrackingOptions.parseThemeLiteral(manga?.theme)?.theme
            ) ?: ListTheme.List,
            manga?.splitCompletedSectionByFormat ?: false,
            manga?.sectionOrder?.filterNotNull(),
            manga?.customLists?.filterNotNull()
          )
        )
      }
    }
  }

  /**
   * sectionOrder and customLists stay null when the source has none; otherwise their null entries
   * are removed.
   */
  @Serializable
  data class TypeOptions(
    val theme: ListTheme,
    val splitCompletedByFormat: Boolean,
    val sectionOrder: List<String>?,
    val customLists: List<String>?
  )
}
