/*
 * Reads rows from the EntryEntity and MediaEntity tables over a connection the caller supplies,
 * and rebuilds typed entity objects from them. The kind value picks one of three queries. Kind 0
 * returns entries whose belongsTo matches no mediaId. Kind 1 returns every media row. Any other
 * kind returns every entry paired with the media it points to. Each branch prepares one statement,
 * looks up column indexes by name once, and steps through the rows, building objects field by
 * field with the dao's converters. It closes the statement in a finally block. The third branch
 * steps the same statement twice and fills a key map between the passes.
 */
package app.cache

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.data.api.media.MediaTitle
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.data.db.cache.room.EntryDao_Impl
import moe.galraria.aluminium.data.db.cache.room.EntryEntity
import moe.galraria.aluminium.data.db.cache.room.MediaAndEntryEntity
import moe.galraria.aluminium.data.db.cache.room.MediaEntity
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

/**
 * Holds the dao whose converters and loadMediaEntities the branches call, plus a kind fixed at
 * construction. An instance therefore runs the same query on every invoke and needs only a fresh
 * connection each time.
 */
class CacheReader(val dao: EntryDao_Impl, val kind: Int) : (Any?) -> Any? {
    /**
     * The connection arrives untyped. A null or any other type fails the cast at the top of the
     * branch and throws before any statement is prepared. Every branch returns a newly built
     * mutable list, which is empty when the query yields no rows.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Kind 0 returns orphaned entries. The subquery lists every mediaId, and NOT IN keeps
            // an entry only when its belongsTo equals none of them. For example, with media 1 and
            // 2 stored, entries pointing at 1, 2 and 5 yield only the entry pointing at 5.
            0 -> {
                val connection = p1 as SQLiteConnection
                val _sql: String = "SELECT * FROM EntryEntity WHERE belongsTo NOT IN (SELECT mediaId FROM MediaEntity)"
                // The statement is created before the try, so a failing prepare leaves nothing to
                // close. Once it exists, the finally below closes it after a normal return and
                // also when column lookup, conversion or stepping throws.
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    // Column positions are resolved by name once, before the loop, and each row is
                    // then read by index. If a column is renamed or dropped, getColumnIndexOrThrow
                    // throws here rather than letting rows be read from wrong positions.
                    val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
                    val _columnIndexOfBelongsTo: Int = getColumnIndexOrThrow(_stmt, "belongsTo")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfProgressVolumes: Int =
                        getColumnIndexOrThrow(_stmt, "progressVolumes")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfAdvancedScores: Int =
                        getColumnIndexOrThrow(_stmt, "advancedScores")
                    val _columnIndexOfRepeat: Int = getColumnIndexOrThrow(_stmt, "repeat")
                    val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                    val _columnIndexOfCustomLists: Int = getColumnIndexOrThrow(_stmt, "customLists")
                    val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
                    val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "private")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    // The started and completed dates are stored as six flat columns, three per
                    // date. They are regrouped into FullDate objects inside the loop.
                    val _columnIndexOfStartedDateStartedyear: Int =
                        getColumnIndexOrThrow(_stmt, "startedyear")
                    val _columnIndexOfStartedDateStartedmonth: Int =
                        getColumnIndexOrThrow(_stmt, "startedmonth")
                    val _columnIndexOfStartedDateStartedday: Int =
                        getColumnIndexOrThrow(_stmt, "startedday")
                    val _columnIndexOfCompletedDateCompletedyear: Int =
                        getColumnIndexOrThrow(_stmt, "completedyear")
                    val _columnIndexOfCompletedDateCompletedmonth: Int =
                        getColumnIndexOrThrow(_stmt, "completedmonth")
                    val _columnIndexOfCompletedDateCompletedday: Int =
                        getColumnIndexOrThrow(_stmt, "completedday")
                    // Rows are appended in the order step delivers them. The query has no ORDER
                    // BY, so SQL gives callers no guaranteed order.
                    val _result: MutableList<EntryEntity> = mutableListOf()
                    // step moves to the next row and returns false once no row is left. An empty
                    // table therefore skips the body and returns an empty list.
                    while (_stmt.step()) {
                        val _item: EntryEntity
                        val _tmpEntryId: Int
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits. For example, 4294967297 becomes 1 and 2147483648
                        // becomes -2147483648.
                        _tmpEntryId = _stmt.getLong(_columnIndexOfEntryId).toInt()
                        val _tmpBelongsTo: Int
                        _tmpBelongsTo = _stmt.getLong(_columnIndexOfBelongsTo).toInt()
                        // status may be NULL and then stays null. Only non-NULL text is passed to
                        // EntryDao_Impl.toMediaListStatus.
                        val _tmpStatus: MediaListStatus?
                        _tmpStatus =
                            if (_stmt.isNull(_columnIndexOfStatus)) null else EntryDao_Impl.toMediaListStatus(
                                _stmt.getText(_columnIndexOfStatus)
                            )
                        val _tmpProgress: Int
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                        // progressVolumes is checked for NULL before reading, while progress just
                        // above is read directly and treated as never NULL.
                        val _tmpProgressVolumes: Int?
                        _tmpProgressVolumes =
                            if (_stmt.isNull(_columnIndexOfProgressVolumes)) null else _stmt.getLong(
                                _columnIndexOfProgressVolumes
                            ).toInt()
                        // score has no NULL check, which matches its non-nullable Double type.
                        val _tmpScore: Double
                        _tmpScore = _stmt.getDouble(_columnIndexOfScore)
                        val _tmpAdvancedScores: Map<String, Double>
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfAdvancedScores)
                        // The advancedScores column holds text that the converter turns into a
                        // String-to-Double map. The column is read as non-null, so its
                        // text always goes through the converter.
                        _tmpAdvancedScores = dao.converters.toDoubleMap(_tmp)
                        val _tmpRepeat: Int
                        _tmpRepeat = _stmt.getLong(_columnIndexOfRepeat).toInt()
                        // notes, advancedScores and customLists are all read with getText and no
                        // NULL check, so this mapping relies on those columns always holding text.
                        val _tmpNotes: String
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                        val _tmpCustomLists: Map<String, Boolean>
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfCustomLists)
                        // The customLists text becomes a String-to-Boolean map through the same
                        // dao converters object that decodes the score map.
                        _tmpCustomLists = dao.converters.toBooleanMap(_tmp_1)
                        // hidden is stored as an integer and any nonzero value counts as true: 0
                        // gives false, while 1, 2 or -1 all give true. private is decoded the same
                        // way just below.
                        val _tmpIsHidden: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
                        _tmpIsHidden = _tmp_2 != 0
                        val _tmpIsPrivate: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
                        _tmpIsPrivate = _tmp_3 != 0
                        // createdAt and updatedAt stay null when their column is NULL instead of
                        // defaulting to 0. A missing timestamp therefore remains distinct from a
                        // zero one.
                        val _tmpCreatedAt: Int?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt).toInt()
                        }
                        val _tmpUpdatedAt: Int?
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt).toInt()
                        }
                        // The three part values are assigned only in the else branch. That is
                        // allowed because nothing else reads them.
                        val _tmpStartedDate: FullDate?
                        val _tmpStartedDate_start: Int
                        val _tmpStartedDate_start_1: Int
                        val _tmpStartedDate_start_2: Int
                        // The started date is null only when year, month and day are all NULL. If
                        // any one of them holds a value, all three are read with getLong without
                        // separate NULL checks and packed into a FullDate. A partly filled date
                        // still produces a FullDate.
                        if (
                            _stmt.isNull(_columnIndexOfStartedDateStartedyear) &&
                            _stmt.isNull(_columnIndexOfStartedDateStartedmonth) &&
                            _stmt.isNull(_columnIndexOfStartedDateStartedday)
                        ) {
                            _tmpStartedDate = null
                        } else {
                            _tmpStartedDate_start = _stmt.getLong(_columnIndexOfStartedDateStartedyear).toInt()
                            _tmpStartedDate_start_1 = _stmt.getLong(_columnIndexOfStartedDateStartedmonth).toInt()
                            _tmpStartedDate_start_2 = _stmt.getLong(_columnIndexOfStartedDateStartedday).toInt()
                            _tmpStartedDate = FullDate(_tmpStartedDate_start, _tmpStartedDate_start_1, _tmpStartedDate_start_2)
                        }
                        // The completed date follows the same all-NULL rule as the started date,
                        // using its own three columns.
                        val _tmpCompletedDate: FullDate?
                        val _tmpCompletedDate_start: Int
                        val _tmpCompletedDate_start_1: Int
                        val _tmpCompletedDate_start_2: Int
                        if (
                            _stmt.isNull(_columnIndexOfCompletedDateCompletedyear) &&
                            _stmt.isNull(_columnIndexOfCompletedDateCompletedmonth) &&
                            _stmt.isNull(_columnIndexOfCompletedDateCompletedday)
                        ) {
                            _tmpCompletedDate = null
                        } else {
                            _tmpCompletedDate_start = _stmt.getLong(_columnIndexOfCompletedDateCompletedyear).toInt()
                            _tmpCompletedDate_start_1 = _stmt.getLong(_columnIndexOfCompletedDateCompletedmonth).toInt()
                            _tmpCompletedDate_start_2 = _stmt.getLong(_columnIndexOfCompletedDateCompletedday).toInt()
                            _tmpCompletedDate = FullDate(
                                _tmpCompletedDate_start,
                                _tmpCompletedDate_start_1,
                                _tmpCompletedDate_start_2
                            )
                        }
                        // The arguments are positional and must match EntryEntity's parameter
                        // order. Here the two dates come before repeat, which differs from the
                        // order of the column lookups above.
                        _item = EntryEntity(_tmpEntryId,_tmpBelongsTo,_tmpStatus,_tmpProgress,_tmpProgressVolumes,_tmpScore,_tmpAdvancedScores,_tmpStartedDate,_tmpCompletedDate,_tmpRepeat,_tmpNotes,_tmpCustomLists,_tmpIsHidden,_tmpIsPrivate,_tmpCreatedAt,_tmpUpdatedAt)
                        _result.add(_item)
                    }
                    // Returning from inside the try still runs the finally, so the statement is
                    // closed only after the full list is built.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Kind 1 maps every media row into a MediaEntity, rebuilding its title, cover image
            // and end date from flat columns.
            1 -> {
                val connection = p1 as SQLiteConnection
                // The query has no WHERE clause, so media rows that no entry points to are
                // returned as well.
                val _sql: String = "SELECT * FROM MediaEntity"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImage")
                    val _columnIndexOfEpisodes: Int = getColumnIndexOrThrow(_stmt, "episodes")
                    val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
                    val _columnIndexOfVolumes: Int = getColumnIndexOrThrow(_stmt, "volumes")
                    val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
                    val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                    val _columnIndexOfSeasonYear: Int = getColumnIndexOrThrow(_stmt, "seasonYear")
                    val _columnIndexOfAverageScore: Int = getColumnIndexOrThrow(_stmt, "averageScore")
                    val _columnIndexOfPopularity: Int = getColumnIndexOrThrow(_stmt, "popularity")
                    // userPreferred, native, romaji and english become the title. large and blur
                    // become the cover image. year, month and day become the end date.
                    val _columnIndexOfUserPreferred: Int = getColumnIndexOrThrow(_stmt, "userPreferred")
                    val _columnIndexOfNative: Int = getColumnIndexOrThrow(_stmt, "native")
                    val _columnIndexOfRomaji: Int = getColumnIndexOrThrow(_stmt, "romaji")
                    val _columnIndexOfEnglish: Int = getColumnIndexOrThrow(_stmt, "english")
                    val _columnIndexOfLarge: Int = getColumnIndexOrThrow(_stmt, "large")
                    val _columnIndexOfBlur: Int = getColumnIndexOrThrow(_stmt, "blur")
                    val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
                    val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_stmt, "month")
                    val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
                    val _result: MutableList<MediaEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: MediaEntity
                        val _tmpMediaId: Int
                        _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId).toInt()
                        val _tmpType: MediaType
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfType)
                        // type is read as non-null text and always passes through
                        // EntryDao_Impl.toMediaType. format and status further down may be NULL
                        // and then skip their converters.
                        _tmpType = EntryDao_Impl.toMediaType(_tmp)
                        // bannerImage, episodes, chapters and volumes each map NULL to null, so
                        // unknown counts stay null rather than turning into 0.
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
                        _tmpFormat =
                            if (_stmt.isNull(_columnIndexOfFormat)) null else EntryDao_Impl.toMediaFormat(_stmt.getText(_columnIndexOfFormat))
                        val _tmpStatus: MediaStatus?
                        _tmpStatus =
                            if (_stmt.isNull(_columnIndexOfStatus)) null else EntryDao_Impl.toMediaStatus(
                                _stmt.getText(_columnIndexOfStatus)
                            )
                        val _tmpGenres: List<String>
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfGenres)
                        // The genres column holds JSON text that is decoded into a list of
                        // strings.
                        _tmpGenres = dao.converters.fromJson(_tmp_1)
                        // country is read without a NULL check and goes through
                        // EntryDao_Impl.toOriginCountry for every row.
                        val _tmpCountry: OriginCountry
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfCountry)
                        _tmpCountry = EntryDao_Impl.toOriginCountry(_tmp_2)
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
                        // popularity is read directly as an Int. seasonYear and averageScore
                        // above, by contrast, stay null when their column is NULL.
                        val _tmpPopularity: Int
                        _tmpPopularity = _stmt.getLong(_columnIndexOfPopularity).toInt()
                        // userPreferred is the only title part read without a NULL check. native,
                        // romaji and english may each be null independently.
                        val _tmpTitle_userPreferred: String
                        _tmpTitle_userPreferred = _stmt.getText(_columnIndexOfUserPreferred)
                        val _tmpTitle_native: String?
                        if (_stmt.isNull(_columnIndexOfNative)) {
                            _tmpTitle_native = null
                        } else {
                            _tmpTitle_native = _stmt.getText(_columnIndexOfNative)
                        }
                        val _tmpTitle_romaji: String?
                        if (_stmt.isNull(_columnIndexOfRomaji)) {
                            _tmpTitle_romaji = null
                        } else {
                            _tmpTitle_romaji = _stmt.getText(_columnIndexOfRomaji)
                        }
                        val _tmpTitle_english: String?
                        if (_stmt.isNull(_columnIndexOfEnglish)) {
                            _tmpTitle_english = null
                        } else {
                            _tmpTitle_english = _stmt.getText(_columnIndexOfEnglish)
                        }
                        // The four parts are passed to MediaTitle positionally, in the order
                        // userPreferred, native, romaji, english.
                        val _tmpTitle: MediaTitle
                        _tmpTitle =
                            MediaTitle(_tmpTitle_userPreferred,_tmpTitle_native,_tmpTitle_romaji,_tmpTitle_english)
                        val _tmpImage_large: String?
                        if (_stmt.isNull(_columnIndexOfLarge)) {
                            _tmpImage_large = null
                        } else {
                            _tmpImage_large = _stmt.getText(_columnIndexOfLarge)
                        }
                        // blur follows the same nonzero-is-true rule as the entry flags. It is
                        // paired with the nullable large text in CoverImage.
                        val _tmpImage_blur: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfBlur).toInt()
                        _tmpImage_blur = _tmp_3 != 0
                        val _tmpImage: CoverImage
                        _tmpImage = CoverImage(_tmpImage_large,_tmpImage_blur)
                        // This date works differently from the FullDate handling in the entry
                        // branches because each part stays individually nullable. All three NULL
                        // gives no date. Year 2020 with month and day NULL gives FuzzyDate(2020,
                        // null, null).
                        val _tmpEndDate: FuzzyDate?
                        val _tmpEndDate_year: Int?
                        val _tmpEndDate_month: Int?
                        val _tmpEndDate_day: Int?
                        if (
                            _stmt.isNull(_columnIndexOfYear) &&
                            _stmt.isNull(_columnIndexOfMonth) &&
                            _stmt.isNull(_columnIndexOfDay)
                        ) {
                            _tmpEndDate = null
                        } else {
                            // Each part is checked on its own here, so a NULL part becomes null
                            // inside the FuzzyDate instead of being read as a number.
                            if (_stmt.isNull(_columnIndexOfYear)) {
                                _tmpEndDate_year = null
                            } else {
                                _tmpEndDate_year = _stmt.getLong(_columnIndexOfYear).toInt()
                            }
                            if (_stmt.isNull(_columnIndexOfMonth)) {
                                _tmpEndDate_month = null
                            } else {
                                _tmpEndDate_month = _stmt.getLong(_columnIndexOfMonth).toInt()
                            }
                            if (_stmt.isNull(_columnIndexOfDay)) {
                                _tmpEndDate_day = null
                            } else {
                                _tmpEndDate_day = _stmt.getLong(_columnIndexOfDay).toInt()
                            }
                            _tmpEndDate = FuzzyDate(_tmpEndDate_year, _tmpEndDate_month, _tmpEndDate_day)
                        }
                        // The arguments are positional: title and image come right after type,
                        // with bannerImage after them. This order differs from the order of the
                        // column lookups.
                        _item = MediaEntity(_tmpMediaId,_tmpType,_tmpTitle,_tmpImage,_tmpBannerImage,_tmpEpisodes,_tmpChapters,_tmpVolumes,_tmpFormat,_tmpStatus,_tmpGenres,_tmpCountry,_tmpSeasonYear,_tmpAverageScore,_tmpPopularity,_tmpEndDate)
                        _result.add(_item)
                    }
                    // The finally below still runs after this return and closes the statement.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                // This default branch serves any kind other than 0 or 1 and returns every entry
                // together with the media row it points to. It makes two passes over one
                // statement. The first collects the belongsTo keys, and the second builds the
                // results, so the media lookup receives the whole key set in a single call.
                val connection = p1 as SQLiteConnection
                val _sql: String = "SELECT * FROM EntryEntity"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
                    val _columnIndexOfBelongsTo: Int = getColumnIndexOrThrow(_stmt, "belongsTo")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfProgressVolumes: Int =
                        getColumnIndexOrThrow(_stmt, "progressVolumes")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfAdvancedScores: Int =
                        getColumnIndexOrThrow(_stmt, "advancedScores")
                    val _columnIndexOfRepeat: Int = getColumnIndexOrThrow(_stmt, "repeat")
                    val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                    val _columnIndexOfCustomLists: Int = getColumnIndexOrThrow(_stmt, "customLists")
                    val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
                    val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "private")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfStartedDateStartedyear: Int =
                        getColumnIndexOrThrow(_stmt, "startedyear")
                    val _columnIndexOfStartedDateStartedmonth: Int =
                        getColumnIndexOrThrow(_stmt, "startedmonth")
                    val _columnIndexOfStartedDateStartedday: Int =
                        getColumnIndexOrThrow(_stmt, "startedday")
                    val _columnIndexOfCompletedDateCompletedyear: Int =
                        getColumnIndexOrThrow(_stmt, "completedyear")
                    val _columnIndexOfCompletedDateCompletedmonth: Int =
                        getColumnIndexOrThrow(_stmt, "completedmonth")
                    val _columnIndexOfCompletedDateCompletedday: Int =
                        getColumnIndexOrThrow(_stmt, "completedday")
                    // The keys are belongsTo values and the values start as null. The same map is
                    // handed to loadMediaEntities and then read in the second pass.
                    val _collectionBelongsTo: LongSparseArray<MediaEntity?> = LongSparseArray<MediaEntity?>()
                    // The first pass reads only belongsTo. Putting a key that is already present
                    // just overwrites it, so rows pointing at 7, 7 and 9 leave two keys, 7 and 9.
                    while (_stmt.step()) {
                        val _tmpKey: Long
                        _tmpKey = _stmt.getLong(_columnIndexOfBelongsTo)
                        _collectionBelongsTo.put(_tmpKey, null)
                    }
                    // reset rewinds the statement so the second loop starts again from the first
                    // row. The column indexes resolved earlier stay valid because the statement is
                    // the same.
                    _stmt.reset()
                    // The connection and the collected keys go to the dao in one call. Whatever
                    // MediaEntity it leaves under a key is what the second pass attaches to every
                    // entry with that belongsTo.
                    dao.loadMediaEntities(
                        connection,
                        _collectionBelongsTo
                    )
                    // In the second pass the entry fields are decoded exactly as in kind 0, so any
                    // change to one branch's mapping needs the same change here.
                    val _result: MutableList<MediaAndEntryEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: MediaAndEntryEntity
                        val _tmpEntry: EntryEntity
                        val _tmpEntryId: Int
                        _tmpEntryId = _stmt.getLong(_columnIndexOfEntryId).toInt()
                        val _tmpBelongsTo: Int
                        _tmpBelongsTo = _stmt.getLong(_columnIndexOfBelongsTo).toInt()
                        val _tmpStatus: MediaListStatus?
                        _tmpStatus =
                            if (_stmt.isNull(_columnIndexOfStatus)) null else EntryDao_Impl.toMediaListStatus(
                                _stmt.getText(_columnIndexOfStatus)
                            )
                        val _tmpProgress: Int
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                        val _tmpProgressVolumes: Int?
                        _tmpProgressVolumes =
                            if (_stmt.isNull(_columnIndexOfProgressVolumes)) null else _stmt.getLong(
                                _columnIndexOfProgressVolumes
                            ).toInt()
                        val _tmpScore: Double
                        _tmpScore = _stmt.getDouble(_columnIndexOfScore)
                        val _tmpAdvancedScores: Map<String, Double>
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfAdvancedScores)
                        _tmpAdvancedScores = dao.converters.toDoubleMap(_tmp)
                        val _tmpRepeat: Int
                        _tmpRepeat = _stmt.getLong(_columnIndexOfRepeat).toInt()
                        val _tmpNotes: String
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                        val _tmpCustomLists: Map<String, Boolean>
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfCustomLists)
                        _tmpCustomLists = dao.converters.toBooleanMap(_tmp_1)
                        val _tmpIsHidden: Boolean
                        // hidden, private and the two timestamps follow the same nonzero and NULL
                        // rules as in kind 0.
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
                        _tmpIsHidden = _tmp_2 != 0
                        val _tmpIsPrivate: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
                        _tmpIsPrivate = _tmp_3 != 0
                        val _tmpCreatedAt: Int?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt).toInt()
                        }
                        val _tmpUpdatedAt: Int?
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt).toInt()
                        }
                        // As in kind 0, the started date is null only if all three parts are NULL.
                        // Otherwise each part is read as a number.
                        val _tmpStartedDate: FullDate?
                        val _tmpStartedDate_start: Int
                        val _tmpStartedDate_start_1: Int
                        val _tmpStartedDate_start_2: Int
                        if (
                            _stmt.isNull(_columnIndexOfStartedDateStartedyear) &&
                            _stmt.isNull(_columnIndexOfStartedDateStartedmonth) &&
                            _stmt.isNull(_columnIndexOfStartedDateStartedday)
                        ) {
                            _tmpStartedDate = null
                        } else {
                            _tmpStartedDate_start = _stmt.getLong(_columnIndexOfStartedDateStartedyear).toInt()
                            _tmpStartedDate_start_1 = _stmt.getLong(_columnIndexOfStartedDateStartedmonth).toInt()
                            _tmpStartedDate_start_2 = _stmt.getLong(_columnIndexOfStartedDateStartedday).toInt()
                            _tmpStartedDate = FullDate(_tmpStartedDate_start, _tmpStartedDate_start_1, _tmpStartedDate_start_2)
                        }
                        // The completed date uses the same all-NULL rule with its own three
                        // columns.
                        val _tmpCompletedDate: FullDate?
                        val _tmpCompletedDate_start: Int
                        val _tmpCompletedDate_start_1: Int
                        val _tmpCompletedDate_start_2: Int
                        if (
                            _stmt.isNull(_columnIndexOfCompletedDateCompletedyear) &&
                            _stmt.isNull(_columnIndexOfCompletedDateCompletedmonth) &&
                            _stmt.isNull(_columnIndexOfCompletedDateCompletedday)
                        ) {
                            _tmpCompletedDate = null
                        } else {
                            _tmpCompletedDate_start = _stmt.getLong(_columnIndexOfCompletedDateCompletedyear).toInt()
                            _tmpCompletedDate_start_1 = _stmt.getLong(_columnIndexOfCompletedDateCompletedmonth).toInt()
                            _tmpCompletedDate_start_2 = _stmt.getLong(_columnIndexOfCompletedDateCompletedday).toInt()
                            _tmpCompletedDate = FullDate(
                                _tmpCompletedDate_start,
                                _tmpCompletedDate_start_1,
                                _tmpCompletedDate_start_2
                            )
                        }
                        _tmpEntry = EntryEntity(_tmpEntryId,_tmpBelongsTo,_tmpStatus,_tmpProgress,_tmpProgressVolumes,_tmpScore,_tmpAdvancedScores,_tmpStartedDate,_tmpCompletedDate,_tmpRepeat,_tmpNotes,_tmpCustomLists,_tmpIsHidden,_tmpIsPrivate,_tmpCreatedAt,_tmpUpdatedAt)
                        // The media is looked up by the raw Long belongsTo, not the narrowed Int.
                        // The key therefore matches the one stored in the first pass, even for
                        // values outside the Int range.
                        val _tmpMedia: MediaEntity?
                        run  {
                            val _tmpLong: Long
                            _tmpLong = _stmt.getLong(_columnIndexOfBelongsTo)
                            // A key with no MediaEntity set stays null. An entry whose media is
                            // absent still appears in the result, with a null media, instead of
                            // being dropped.
                            val _tmpMediaEntity: MediaEntity? = _collectionBelongsTo[_tmpLong]

                            _tmpMedia = _tmpMediaEntity
                        }
                        // Each result pairs one entry with at most one media. Several entries
                        // sharing a belongsTo receive the same MediaEntity object from the map.
                        _item = MediaAndEntryEntity(_tmpEntry,_tmpMedia)
                        _result.add(_item)
                    }
                    // The list is complete here, after both passes over the statement.
                    return _result
                } finally {
                    // This close covers the statement used by both passes. It runs after the
                    // return and also when anything in either pass throws.
                    _stmt.close()
                }
            }
        }
    }
}
