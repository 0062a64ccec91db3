/*
 * Groups in one object the parser for each query key of an explore-media URL. Each Parser pairs a
 * key with a decoder from text to a typed value, an encoder back to text, and a writer that stores
 * the decoded value on a url object. A QueryKey holds separate anime and manga names, so one
 * parser serves both media kinds. The add and addToPair helpers build list and range values for
 * writers.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.data.url

import arrow.core.NonEmptyList
import kotlin.reflect.KProperty0
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus

/**
 * The decoders and encoders of UrlValueMapper and the writers of UrlSetter are untyped; each is
 * cast here to the types of its parser.
 */
@Suppress("UNCHECKED_CAST")
internal object Params {
    val searchParser = Parser("search", firstOrder, firstOrder, UrlSetter(0))
    val genresParser = Parser("genres", firstOrder, firstOrder, UrlSetter(1))
    val excludeGenresParser = Parser("excludeGenres", firstOrder, firstOrder, UrlSetter(9))
    /**
     * The toIntOrNull decoder gives null for non-numeric text, so "abc" yields no year while
     * "2004" yields 2004.
     */
    val year = Parser("year", String::toIntOrNull, Int::toString, UrlSetter(10))
    val seasonParser = Parser("season", UrlValueMapper(4) as (String) -> MediaSeason?, UrlValueMapper(5) as (MediaSeason) -> String, UrlSetter(11))
    val formatParser = Parser("format", UrlValueMapper(6) as (String) -> MediaFormat?, UrlValueMapper(7) as (MediaFormat) -> String, UrlSetter(12))
    val airingStatusParser = Parser(QueryKey("airing status", "publishing status"), UrlValueMapper(3) as (String) -> MediaStatus?, UrlValueMapper(8) as (MediaStatus) -> String, UrlSetter(13))
    val licensedOn = Parser(QueryKey("streaming on", "readable on"), String::toIntOrNull, Int::toString, UrlSetter(14))
    /**
     * Decoding uses safeValueOf and encoding uses the constant's name property, so a country reads
     * back under the same text it was written as.
     */
    val countryOfOrigin = Parser("country of origin", OriginCountry::safeValueOf, OriginCountry::name, UrlSetter(15))
    val sourceMaterialParser = Parser("source material", UrlValueMapper(9) as (String) -> MediaSource?, UrlValueMapper(10) as (MediaSource) -> String, UrlSetter(16))
    /**
     * The value is cast to Unit, so this key carries no data and only marks the flag as set.
     */
    val doujin = Parser("doujin", thirdOrder, secondOrder, { url, value -> url.doujin = value as Unit })
    /**
     * Both this parser and onlyShowOnMyList write the same onMyList field, each through its own
     * Boolean decoder.
     */
    val hideOnMyList = Parser(QueryKey("hide my anime", "hide my manga"), UrlValueMapper(11) as (String) -> Boolean, secondOrder, { url, value -> url.onMyList = value as Boolean })
    val onlyShowOnMyList = Parser(QueryKey("only show my anime", "only show my manga"), UrlValueMapper(0) as (String) -> Boolean, secondOrder, { url, value -> url.onMyList = value as Boolean })
    val adult = Parser("adult", thirdOrder, secondOrder, { url, value -> url.adult = value as Unit })

    // Appends this value to the list, or starts one, and hands the new list to setter.
    fun <T> T.add(list: NonEmptyList<T>?, setter: (NonEmptyList<T>) -> Unit) = setter(list.append(this))

    // Collects range bounds; once both ends are present, passes them on sorted as a pair.
    fun Int.addToPair(list: KProperty0<MutableList<Int>>, setter: (Pair<Int, Int>) -> Unit) {
        // The property is read on each call, so bounds gathered in earlier calls stay in the list
        // between calls.
        val list = list.get()
        list.add(this)
        // The list is cleared at two values and never reaches three. For example, 2010 then 1995
        // gives the pair (1995, 2010), and 5 then 5 gives (5, 5).
        if (list.size == 2) {
            list.sort()
            setter(list[0] to list[1])
            list.clear()
        }
    }

    val yearRange = Parser("year range", String::toIntOrNull, Int::toString, UrlSetter(2))
    /**
     * The key has only an anime name, unlike chapters and volumes below, which have only manga
     * names.
     */
    val episodes = Parser(QueryKey(anime = "episodes"), String::toIntOrNull, Int::toString, UrlSetter(3))
    val duration = Parser(QueryKey(anime = "duration"), String::toIntOrNull, Int::toString, UrlSetter(4))
    val chapters = Parser(QueryKey(manga = "chapters"), String::toIntOrNull, Int::toString, UrlSetter(5))
    val volumes = Parser(QueryKey(manga = "volumes"), String::toIntOrNull, Int::toString, UrlSetter(6))

    val minimumTagRank = Parser("minimumTagRank", String::toIntOrNull, Int::toString, UrlSetter(7))
    val sortParser = Parser("sort", UrlValueMapper(1) as (String) -> MediaSort?, UrlValueMapper(2) as (MediaSort) -> String, UrlSetter(8))
}
