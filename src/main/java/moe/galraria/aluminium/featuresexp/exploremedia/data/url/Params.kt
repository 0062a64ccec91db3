package moe.galraria.aluminium.featuresexp.exploremedia.data.url

import kotlin.reflect.KProperty0
import moe.galraria.aluminium.api.media.OriginCountry

object Params {
    val searchParser = Parser("search", firstOrder, firstOrder, { url, value -> url.search = value })
    val genresParser = Parser("genres", firstOrder, firstOrder, { url, value -> url.genres = value })
    val excludeGenresParser = Parser("excludeGenres", firstOrder, firstOrder, { url, value -> url.cannotGenres = value })
    val year = Parser("year", String::toIntOrNull, Int::toString, { url, value -> url.year = value })
    val seasonParser = Parser("season", UrlValueMapper(4), UrlValueMapper(5), { url, value -> url.season = value })
    val formatParser = Parser("format", UrlValueMapper(6), UrlValueMapper(7), { url, value -> url.format = value })
    val airingStatusParser = Parser(QueryKey("airing status", "publishing status"), UrlValueMapper(3), UrlValueMapper(8), { url, value -> url.status = value })
    val licensedOn = Parser(QueryKey("streaming on", "readable on"), String::toIntOrNull, Int::toString, { url, value -> url.externalOn = value })
    val countryOfOrigin = Parser("country of origin", OriginCountry::safeValueOf, OriginCountry::name, { url, value -> url.originCountry = value })
    val sourceMaterialParser = Parser("source material", UrlValueMapper(9), UrlValueMapper(10), { url, value -> url.source = value })
    val doujin = Parser("doujin", thirdOrder, secondOrder, IntermediateUrl::doujin::set)
    /**
     * This and onlyShowOnMyList both write onMyList, so whichever of the two is applied last
     * decides its value.
     */
    val hideOnMyList = Parser(QueryKey("hide my anime", "hide my manga"), UrlValueMapper(11), secondOrder, IntermediateUrl::onMyList::set)
    val onlyShowOnMyList = Parser(QueryKey("only show my anime", "only show my manga"), UrlValueMapper(0), secondOrder, IntermediateUrl::onMyList::set)
    val adult = Parser("adult", thirdOrder, secondOrder, IntermediateUrl::adult::set)

    // Collects range bounds; once both ends are present, passes them on sorted as a pair.
    fun addToPair(i: Int, impl: KProperty0<MutableList<Int>>, setter: (Pair<Int, Int>) -> Unit) {
        val list = impl.get()
        // The list is kept between calls, so bounds of one range are collected across separate
        // parser invocations.
        list.add(i)
        if (list.size == 2) {
            // Sorting lets the bounds arrive in either order, so values 10 then 2 still give the
            // pair (2, 10).
            list.sort()
            setter(list[0] to list[1])
            // Clearing after each pair makes a third value start a new pair, while a single
            // leftover value is held and never passed to the setter.
            list.clear()
        }
    }

    /**
     * Each value read for this key is one range bound, and a range is set only after its second
     * bound arrives.
     */
    val yearRange = Parser("year range", String::toIntOrNull, Int::toString, { url, int -> Params.addToPair(int, url.rangeContext::yearRanges, url::yearRange::set) })
    val episodes = Parser(QueryKey(animeKey = "episodes"), String::toIntOrNull, Int::toString, { url, int -> Params.addToPair(int, url.rangeContext::episodeRanges, url::episodes::set) })
    val duration = Parser(QueryKey(animeKey = "duration"), String::toIntOrNull, Int::toString, { url, int -> Params.addToPair(int, url.rangeContext::durationRanges, url::duration::set) })
    val chapters = Parser(QueryKey(mangaKey = "chapters"), String::toIntOrNull, Int::toString, { url, int -> Params.addToPair(int, url.rangeContext::chapterRanges, url::chapters::set) })
    val volumes = Parser(QueryKey(mangaKey = "volumes"), String::toIntOrNull, Int::toString, { url, int -> Params.addToPair(int, url.rangeContext::volumeRanges, url::volumes::set) })

    val minimumTagRank = Parser("minimumTagRank", String::toIntOrNull, Int::toString, { url, value -> url.minimumTagRank = value })
    val sortParser = Parser("sort", UrlValueMapper(1), UrlValueMapper(2), { url, value -> url.sort = value })
}
