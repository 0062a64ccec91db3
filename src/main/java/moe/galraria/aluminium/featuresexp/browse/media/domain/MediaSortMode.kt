/*
 * Pairs each browse sort with an ascending and a descending MediaSort, so a query picks one by
 * direction. DateAdded is served by the ID sort, Favorites by FAVOURITES and ReleaseDate by
 * START_DATE.
 */
package moe.galraria.aluminium.featuresexp.browse.media.domain

import moe.galraria.aluminium.type.MediaSort

/**
 * The sorts offered when browsing media, each with the API sort for either direction. Title is
 * mapped by the viewer's title language when the query is built, so its pair here is the romaji
 * fallback.
 */
enum class MediaSortMode(val ascSort: MediaSort, val descSort: MediaSort) {
    Title(MediaSort.TITLE_ROMAJI, MediaSort.TITLE_ROMAJI_DESC),
    Popularity(MediaSort.POPULARITY, MediaSort.POPULARITY_DESC),
    Score(MediaSort.SCORE, MediaSort.SCORE_DESC),
    Trending(MediaSort.TRENDING, MediaSort.TRENDING_DESC),
    Favorites(MediaSort.FAVOURITES, MediaSort.FAVOURITES_DESC),
    DateAdded(MediaSort.ID, MediaSort.ID_DESC),
    ReleaseDate(MediaSort.START_DATE, MediaSort.START_DATE_DESC),
}
