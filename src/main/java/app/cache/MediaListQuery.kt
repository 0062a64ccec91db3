/*
 * Packs two unrelated operations into one function object selected by the kind field. One runs
 * caller-supplied SQL against a connection and maps every row to a MediaEntity; the other appends
 * a progress label for an in-progress item to a SpannableStringBuilder. Each constructor sets kind
 * and stores its arguments in the same five untyped fields, and invoke casts them back according
 * to kind, so a field means something different in each mode. The argument to invoke is likewise a
 * SQLiteConnection in one mode and the builder in the other, and the return value is a list of
 * media or Unit.
 */
package app.cache

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.data.api.media.MediaTitle
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.data.db.cache.room.EntryDao_Impl
import moe.galraria.aluminium.data.db.cache.room.MediaEntity
import moe.galraria.aluminium.features.home.adapter.InProgressItem
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

// Kind 0 runs a media query bound to a collection of ids and a media type; kind 1 writes the progress text of an in-progress item.
class MediaListQuery : Function1<Any?, Any?> {
    /**
     * Set to 0 for the query mode and 1 for the label mode. invoke treats every value other than 0
     * as the label mode.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the number of id parameters in the query mode and the progress count in the label
     * mode.
     */
    @JvmField
    val progress: Int

    /**
     * sql, params, dao and extra are shared slots. In the query mode they hold the SQL text, the
     * id collection, the DAO and the MediaType. In the label mode they hold the InProgressItem,
     * the two spanned strings and the Context. Reading a slot with the cast of the other mode
     * throws ClassCastException.
     */
    @JvmField
    val sql: Any?

    @JvmField
    val params: Any?

    @JvmField
    val dao: Any?

    @JvmField
    val extra: Any?

    constructor(
        query: String,
        params: kotlin.collections.Collection<*>,
        length: Int,
        dao: EntryDao_Impl,
        type: MediaType
    ) {
        // In the query mode, length is meant to equal the number of ids in params, because invoke
        // binds the media type at position length + 1.
        kind = 0
        sql = query
        this.params = params
        progress = length
        this.dao = dao
        extra = type
    }

    /**
     * In the label mode, progress is the count appended first, and the two spanned strings only
     * decide whether a unit label follows it.
     */
    constructor(
        progress: Int,
        item: InProgressItem,
        string: SpannedString,
        string1: SpannedString,
        context: Context,
    ) {
        kind = 1
        this.progress = progress
        sql = item
        params = string
        dao = string1
        extra = context
    }

    /**
     * Dispatches on kind. The input must be a SQLiteConnection for kind 0 and a
     * SpannableStringBuilder otherwise, or the cast below throws.
     */
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val _sql = this.sql as String

                val _bindingCollection = this.params as kotlin.collections.Collection<*>

                val _length = this.progress
                val dao = this.dao as EntryDao_Impl
                val type = this.extra as MediaType
                val connection: SQLiteConnection = input as SQLiteConnection
                EntryDao_Impl.Companion
                // The SQL comes from the caller, so its placeholders must be laid out with the ids
                // first and the media type right after them. The result columns are then found by
                // name.
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    // binding parameters
                    var _argIndex = 1
                    // Each id is bound at consecutive positions starting at 1. Every item must be
                    // a Number, and it is narrowed to Int before being widened to long, so a value
                    // beyond the Int range wraps.
                    for (_bindingItem in _bindingCollection) {
                        _stmt.bindLong(_argIndex, (_bindingItem as Number).toInt().toLong())
                        _argIndex++
                    }
                    // The type goes to length + 1 however many ids were bound. With ids 7, 8 and 9
                    // and length 3, the ids fill positions 1 to 3 and the type fills 4. A length
                    // that differs from the collection size binds the type to a different
                    // placeholder.
                    _argIndex = _length + 1
                    // The type is bound as text spelling out its constant name, including
                    // UNKNOWN__.
                    _stmt.bindText(_argIndex, when (type) { MediaType.ANIME -> { "ANIME" }
    
        MediaType.MANGA -> { "MANGA" }
    
        MediaType.UNKNOWN__ -> { "UNKNOWN__" }
     })

                    val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfBannerImage: Int =
                        getColumnIndexOrThrow(_stmt, "bannerImage")
                    val _columnIndexOfEpisodes: Int = getColumnIndexOrThrow(_stmt, "episodes")
                    val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
                    val _columnIndexOfVolumes: Int = getColumnIndexOrThrow(_stmt, "volumes")
                    val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
                    val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                    val _columnIndexOfSeasonYear: Int = getColumnIndexOrThrow(_stmt, "seasonYear")
                    val _columnIndexOfAverageScore: Int =
                        getColumnIndexOrThrow(_stmt, "averageScore")
                    val _columnIndexOfPopularity: Int = getColumnIndexOrThrow(_stmt, "popularity")
                    val _columnIndexOfUserPreferred: Int =
                        getColumnIndexOrThrow(_stmt, "userPreferred")
                    val _columnIndexOfNative: Int = getColumnIndexOrThrow(_stmt, "native")
                    val _columnIndexOfRomaji: Int = getColumnIndexOrThrow(_stmt, "romaji")
                    val _columnIndexOfEnglish: Int = getColumnIndexOrThrow(_stmt, "english")
                    val _columnIndexOfLarge: Int = getColumnIndexOrThrow(_stmt, "large")
                    val _columnIndexOfBlur: Int = getColumnIndexOrThrow(_stmt, "blur")
                    val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
                    val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_stmt, "month")
                    val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
                    // Rows are collected in the order the statement yields them. When nothing
                    // matches, the list is returned empty rather than null.
                    val _result: kotlin.collections.MutableList<MediaEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: MediaEntity
                        // Each row is decoded field by field. Nullable columns are checked with
                        // isNull; type, country, popularity, userPreferred and blur are read
                        // without a check; title, cover and date are regrouped from flat columns,
                        // with each missing date part kept as null.
                        val _tmpMediaId: Int
                        _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId).toInt()
                        val _tmpType: MediaType
                        _tmpType = `EntryDao_Impl`.Companion.toMediaType(_stmt.getText(_columnIndexOfType))
                        val _tmpBannerImage: String?
                        if (_stmt.isNull(_columnIndexOfBannerImage)) {
                            _tmpBannerImage = null
                        } else {
                            _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
                        }
                        val _tmpEpisodes: Int?
                        if (_stmt.isNull(_columnIndexOfEpisodes)) {
                            _tmpEpisodes = null
                        } else {
                            _tmpEpisodes = _stmt.getLong(_columnIndexOfEpisodes).toInt()
                        }
                        val _tmpChapters: Int?
                        if (_stmt.isNull(_columnIndexOfChapters)) {
                            _tmpChapters = null
                        } else {
                            _tmpChapters = _stmt.getLong(_columnIndexOfChapters).toInt()
                        }
                        val _tmpVolumes: Int?
                        if (_stmt.isNull(_columnIndexOfVolumes)) {
                            _tmpVolumes = null
                        } else {
                            _tmpVolumes = _stmt.getLong(_columnIndexOfVolumes).toInt()
                        }
                        val _tmpFormat: MediaFormat?
                        if (_stmt.isNull(_columnIndexOfFormat)) {
                            _tmpFormat = null
                        } else {
                            _tmpFormat =
                                `EntryDao_Impl`.Companion.toMediaFormat(_stmt.getText(_columnIndexOfFormat))
                        }
                        val _tmpStatus: MediaStatus?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus =
                                `EntryDao_Impl`.Companion.toMediaStatus(_stmt.getText(_columnIndexOfStatus))
                        }
                        val _tmpGenres: List<String?>?
                        _tmpGenres = dao.converters.fromJson(_stmt.getText(_columnIndexOfGenres))
                        val _tmpCountry: OriginCountry
                        _tmpCountry =
                            `EntryDao_Impl`.Companion.toOriginCountry(_stmt.getText(_columnIndexOfCountry))
                        val _tmpSeasonYear: Int?
                        if (_stmt.isNull(_columnIndexOfSeasonYear)) {
                            _tmpSeasonYear = null
                        } else {
                            _tmpSeasonYear = _stmt.getLong(_columnIndexOfSeasonYear).toInt()
                        }
                        val _tmpAverageScore: Int?
                        if (_stmt.isNull(_columnIndexOfAverageScore)) {
                            _tmpAverageScore = null
                        } else {
                            _tmpAverageScore = _stmt.getLong(_columnIndexOfAverageScore).toInt()
                        }
                        val _tmpPopularity: Int
                        _tmpPopularity = _stmt.getLong(_columnIndexOfPopularity).toInt()
                        val _tmpUserPreferred: String
                        _tmpUserPreferred = _stmt.getText(_columnIndexOfUserPreferred)
                        val _tmpNative: String?
                        if (_stmt.isNull(_columnIndexOfNative)) {
                            _tmpNative = null
                        } else {
                            _tmpNative = _stmt.getText(_columnIndexOfNative)
                        }
                        val _tmpRomaji: String?
                        if (_stmt.isNull(_columnIndexOfRomaji)) {
                            _tmpRomaji = null
                        } else {
                            _tmpRomaji = _stmt.getText(_columnIndexOfRomaji)
                        }
                        val _tmpEnglish: String?
                        if (_stmt.isNull(_columnIndexOfEnglish)) {
                            _tmpEnglish = null
                        } else {
                            _tmpEnglish = _stmt.getText(_columnIndexOfEnglish)
                        }
                        val _tmpTitle: MediaTitle
                        _tmpTitle =
                            MediaTitle(_tmpUserPreferred, _tmpNative, _tmpRomaji, _tmpEnglish)
                        val _tmpLarge: String?
                        if (_stmt.isNull(_columnIndexOfLarge)) {
                            _tmpLarge = null
                        } else {
                            _tmpLarge = _stmt.getText(_columnIndexOfLarge)
                        }
                        val _tmpBlur: Boolean
                        _tmpBlur = _stmt.getLong(_columnIndexOfBlur).toInt() != 0
                        val _tmpCoverImage: CoverImage
                        _tmpCoverImage = CoverImage(_tmpLarge, _tmpBlur)
                        val _tmpDate: FuzzyDate?
                        if (_stmt.isNull(_columnIndexOfYear) && _stmt.isNull(_columnIndexOfMonth) && _stmt.isNull(_columnIndexOfDay)) {
                            _tmpDate = null
                        } else {
                            val _tmp: Int?
                            if (_stmt.isNull(_columnIndexOfYear)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfYear).toInt()
                            }
                            val _tmp_1: Int?
                            if (_stmt.isNull(_columnIndexOfMonth)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getLong(_columnIndexOfMonth).toInt()
                            }
                            val _tmp_2: Int?
                            if (_stmt.isNull(_columnIndexOfDay)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getLong(_columnIndexOfDay).toInt()
                            }
                            _tmpDate = FuzzyDate(_tmp, _tmp_1, _tmp_2)
                        }
                        _item =
                            MediaEntity(
                                _tmpMediaId,
                                _tmpType,
                                _tmpTitle,
                                _tmpCoverImage,
                                _tmpBannerImage,
                                _tmpEpisodes,
                                _tmpChapters,
                                _tmpVolumes,
                                _tmpFormat,
                                _tmpStatus,
                                _tmpGenres,
                                _tmpCountry,
                                _tmpSeasonYear,
                                _tmpAverageScore,
                                _tmpPopularity,
                                _tmpDate,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The statement is closed even when a cast, a binding or a decoding step
                    // throws.
                    _stmt.close()
                }
            }
            else -> {
                val item = this.sql as InProgressItem

                val string = this.params as SpannedString

                val string1 = this.dao as SpannedString

                val context = this.extra as Context
                val progress = this.progress
                // The label is written into the caller's builder after any text it already holds,
                // and the function itself returns Unit.
                val builder: SpannableStringBuilder = input as SpannableStringBuilder
                builder.append(progress.toString())
                val entry = item.entry
                val useChapters = item.useChapters
                val media = entry.media
                // The total prefers episodes. Only when that is null does it fall back to volumes
                // if useChapters is set, and to chapters otherwise.
                var total = media.episodes
                if (total == null) {
                    total = if (useChapters) {
                        media.volumes
                    } else {
                        media.chapters
                    }
                }
                // Without any known total, the count stands alone. Progress 5 with 12 episodes
                // gives "5/12", and with all three counts null it gives just "5".
                if (total != null) {
                    builder.append("/")
                    builder.append(total.toString())
                }
                // The unit label is only shown when both other texts are blank
                if (string.isBlank() && string1.isBlank()) {
                    // The label follows a space and is chosen by media type: episodes for anime,
                    // and for any other type volumes or chapters, following the same useChapters
                    // flag as the total.
                    builder.append(" ")
                    val pluralId = when (media.type) {
                        MediaType.ANIME -> R.plurals.Generic_Episode
                        else -> {
    
                            if( useChapters) R.plurals.Generic_Volume else R.plurals.Generic_Chapter
                        }
    
                    }
                    // getQuantityString picks the plural form from progress, so progress 1 and
                    // progress 5 can yield different wording. No format arguments are passed, so
                    // the plural strings are used as they stand.
                    val str = context.resources.getQuantityString(pluralId, progress)
                    builder.append(str)
                }
                return Unit
            }

        }

    }
}
