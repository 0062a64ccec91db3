/*
 * Implements a one-argument function object whose fixed index selects a conversion between
 * query-string text and typed filter values. The parsing branches pass safeValueOf's result
 * through nullIfUnknown and return a nullable enum. The formatting branches return the enum's
 * rawValue.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.data.url

import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus

@Suppress("SpellCheckingInspection")
class UrlValueMapper(
    val index: Int
) : (Any?) -> Any? {
    // Converts between URL strings and typed filter values, selected by index
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // The text is ignored but still cast, so any String gives true and a non-String
            // throws; indexes above 10 give false the same way.
            0 -> (p1 as String).run<String, Boolean> { Params.run { true } }
            // Indexes pair up as parse and format: 1 with 2 for sort, 3 with 8 for status, 4 with
            // 5 for season, 6 with 7 for format, and 9 with 10 for source.
            1 -> (p1 as String).run<String, MediaSort?> { Params.run { MediaSort.safeValueOf(p1).nullIfUnknown() } }
            2 -> (p1 as MediaSort).run<MediaSort, String> { Params.run { rawValue } }
            3 -> (p1 as String).run<String, MediaStatus?> { Params.run { MediaStatus.safeValueOf(p1).nullIfUnknown() } }
            4 -> (p1 as String).run<String, MediaSeason?> { Params.run { MediaSeason.safeValueOf(p1).nullIfUnknown() } }
            5 -> (p1 as MediaSeason).run<MediaSeason, String> { Params.run { rawValue } }
            6 -> (p1 as String).run<String, MediaFormat?> { Params.run { MediaFormat.safeValueOf(p1).nullIfUnknown() } }
            7 -> (p1 as MediaFormat).run<MediaFormat, String> { Params.run { rawValue } }
            8 -> (p1 as MediaStatus).run<MediaStatus, String> { Params.run { rawValue } }
            9 -> (p1 as String).run<String, MediaSource?> { Params.run { MediaSource.safeValueOf(p1).nullIfUnknown() } }
            10 -> (p1 as MediaSource).run<MediaSource, String> { Params.run { rawValue } }
            else -> {
                (p1 as String).run<String, Boolean> { Params.run { false } }
            }
        }
    }
}
