/*
 * Reads one cached row from SQLite through an open connection and maps its columns into an object:
 * either the EntryEntity whose belongsTo matches the key, or a MediaEntity paired with the
 * EntryEntity stored for the same media id. Both paths prepare a statement, bind the key as the
 * only parameter, look up column positions by name, step once for the result and close the
 * statement in a finally block. The media path steps over the same statement twice: first to
 * collect ids for a batch entry lookup through the DAO, then, after a reset, to build the result.
 * The key, DAO and kind are fixed at construction, so one instance can be invoked as a plain
 * function of the connection.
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
import moe.galraria.aluminium.data.db.cache.room.MediaEntity
import moe.galraria.aluminium.data.db.cache.room.MediaOptionalEntryEntity
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

// Kind 0 loads the entry belonging to [key]; any other kind loads the media with id [key] together with its optional entry.
class EntryQuery(
    @JvmField val key: Int,
    @JvmField val dao: EntryDao_Impl,
    @JvmField val kind: Int
) : Function1<SQLiteConnection, Any?> {
    /**
     * Returns EntryEntity? for kind 0 and MediaOptionalEntryEntity? for any other kind, typed as
     * Any? so both fit one Function1. Null means no row matched the key. Exceptions from prepare,
     * column lookup or decoding reach the caller after the statement has been closed.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (kind) {
            0 -> {
                // The DAO's converters turn the text stored in the advancedScores and customLists
                // columns back into maps.
                val converters = dao.converters
                val connection: SQLiteConnection = _connection
                EntryDao_Impl.Companion
                // Only the first row the step yields is used. If several entries share one
                // belongsTo value, the rest are ignored, and which one comes first is left to
                // SQLite because the query has no ORDER BY.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM EntryEntity WHERE belongsTo = ?")
                try {
                    var _argIndex: Int = 1
                    // SQLite parameters are numbered from 1. The key is widened to a long because
                    // integers are bound as 64-bit values.
                    _stmt.bindLong(_argIndex, key.toLong())
                    // Columns are found by name rather than by position, so the mapping stays
                    // correct whatever order SELECT * returns them in. A column missing from the
                    // table makes this throw before any row is read.
                    val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
                    val _columnIndexOfBelongsTo: Int = getColumnIndexOrThrow(_stmt, "belongsTo")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfProgressVolumes: Int = getColumnIndexOrThrow(_stmt, "progressVolumes")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfAdvancedScores: Int = getColumnIndexOrThrow(_stmt, "advancedScores")
                    val _columnIndexOfRepeat: Int = getColumnIndexOrThrow(_stmt, "repeat")
                    val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                    val _columnIndexOfCustomLists: Int = getColumnIndexOrThrow(_stmt, "customLists")
                    val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
                    val _columnIndexOfPrivate: Int = getColumnIndexOrThrow(_stmt, "private")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    // The started date is stored flattened into three integer columns, so the
                    // three indexes are read together and rebuilt into one FullDate below. The
                    // completed date follows the same pattern.
                    val _columnIndexOfStartedDate: Int = getColumnIndexOrThrow(_stmt, "startedyear")
                    val _columnIndexOfStartedDate1: Int = getColumnIndexOrThrow(_stmt, "startedmonth")
                    val _columnIndexOfStartedDate2: Int = getColumnIndexOrThrow(_stmt, "startedday")
                    val _columnIndexOfCompletedDate: Int = getColumnIndexOrThrow(_stmt, "completedyear")
                    val _columnIndexOfCompletedDate1: Int = getColumnIndexOrThrow(_stmt, "completedmonth")
                    val _columnIndexOfCompletedDate2: Int = getColumnIndexOrThrow(_stmt, "completedday")
                    val _result: EntryEntity?
                    if (_stmt.step()) {
                        val _tmpEntryId: Int
                        // Integer columns come back as long and are narrowed to Int, so a stored
                        // value outside the Int range would wrap.
                        _tmpEntryId = _stmt.getLong(_columnIndexOfEntryId).toInt()
                        val _tmpBelongsTo: Int
                        _tmpBelongsTo = _stmt.getLong(_columnIndexOfBelongsTo).toInt()
                        val _tmpStatus: MediaListStatus?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus =
                                `EntryDao_Impl`.Companion.toMediaListStatus(_stmt.getText(_columnIndexOfStatus))
                        }
                        val _tmpProgress: Int
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                        val _tmpProgressVolumes: Int?
                        if (_stmt.isNull(_columnIndexOfProgressVolumes)) {
                            _tmpProgressVolumes = null
                        } else {
                            _tmpProgressVolumes = _stmt.getLong(_columnIndexOfProgressVolumes).toInt()
                        }
                        val _tmpScore: Double
                        _tmpScore = _stmt.getDouble(_columnIndexOfScore)
                        val _tmpAdvancedScores: Map<String, Double>
                        // Unlike the nullable columns, advancedScores is read without an isNull
                        // check, so the map column is expected to hold text in every row. The same
                        // holds for notes and customLists.
                        _tmpAdvancedScores = converters.toDoubleMap(_stmt.getText(_columnIndexOfAdvancedScores))
                        val _tmpRepeat: Int
                        _tmpRepeat = _stmt.getLong(_columnIndexOfRepeat).toInt()
                        val _tmpNotes: String
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                        val _tmpCustomLists: Map<String, Boolean>
                        _tmpCustomLists = converters.toBooleanMap(_stmt.getText(_columnIndexOfCustomLists))
                        val _tmpHidden: Boolean
                        // Booleans are stored as integers: 0 reads as false, and any other value,
                        // such as 1 or 2, reads as true.
                        _tmpHidden = _stmt.getLong(_columnIndexOfHidden).toInt() != 0
                        val _tmpPrivate: Boolean
                        _tmpPrivate = _stmt.getLong(_columnIndexOfPrivate).toInt() != 0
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
                        val _tmpStartedDate: FullDate?
                        if (_stmt.isNull(_columnIndexOfStartedDate) && _stmt.isNull(_columnIndexOfStartedDate1) && _stmt.isNull(_columnIndexOfStartedDate2)) {
                            _tmpStartedDate = null
                        } else {
                            val _tmp: Int
                            _tmp = _stmt.getLong(_columnIndexOfStartedDate).toInt()
                            val _tmp_1: Int
                            _tmp_1 = _stmt.getLong(_columnIndexOfStartedDate1).toInt()
                            val _tmp_2: Int
                            _tmp_2 = _stmt.getLong(_columnIndexOfStartedDate2).toInt()
                            _tmpStartedDate = FullDate(_tmp, _tmp_1, _tmp_2)
                        }
                        val _tmpCompletedDate: FullDate?
                        if (_stmt.isNull(_columnIndexOfCompletedDate) && _stmt.isNull(_columnIndexOfCompletedDate1) && _stmt.isNull(
                                _columnIndexOfCompletedDate2
                            )
                        ) {
                            _tmpCompletedDate = null
                        } else {
                            val _tmp_3: Int
                            _tmp_3 = _stmt.getLong(_columnIndexOfCompletedDate).toInt()
                            val _tmp_4: Int
                            _tmp_4 = _stmt.getLong(_columnIndexOfCompletedDate1).toInt()
                            val _tmp_5: Int
                            _tmp_5 = _stmt.getLong(_columnIndexOfCompletedDate2).toInt()
                            _tmpCompletedDate = FullDate(_tmp_3, _tmp_4, _tmp_5)
                        }
                        // Constructor arguments are positional, and their order differs from the
                        // order the columns were read: both dates come right after advancedScores
                        // and before repeat. Swapping arguments of the same type, such as the two
                        // dates or createdAt and updatedAt, would still compile but would scramble
                        // fields.
                        _result =
                            EntryEntity(
                                _tmpEntryId,
                                _tmpBelongsTo,
                                _tmpStatus,
                                _tmpProgress,
                                _tmpProgressVolumes,
                                _tmpScore,
                                _tmpAdvancedScores,
                                _tmpStartedDate,
                                _tmpCompletedDate,
                                _tmpRepeat,
                                _tmpNotes,
                                _tmpCustomLists,
                                _tmpHidden,
                                _tmpPrivate,
                                _tmpCreatedAt,
                                _tmpUpdatedAt,
                            )
                    } else {
                        _result = null
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed on both the found and the not-found path.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Loads the MediaEntity whose mediaId equals the key and attaches the entry stored
                // for that media, if there is one.
                val connection: SQLiteConnection = _connection
                EntryDao_Impl.Companion
                val _stmt: SQLiteStatement =
                    connection.prepare("SELECT * FROM MediaEntity WHERE mediaId = ?")
                try {
                    var _argIndex_1: Int = 1
                    _stmt.bindLong(_argIndex_1, key.toLong())
                    // Title, cover image and release date are each stored as several flat columns
                    // (userPreferred to english, large and blur, year to day), and they are
                    // regrouped into objects further down.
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
                    // Keys are media ids. Each value starts as null and stays null when no entry
                    // exists for that media, which later yields a media result without an entry.
                    val _collectionListEntry: LongSparseArray<EntryEntity?> = LongSparseArray()
                    // First pass collects the media ids so that their entries can be loaded at once
                    while (_stmt.step()) {
                        val _key: Long
                        _key = _stmt.getLong(_columnIndexOfMediaId)
                        // Putting the same id twice keeps a single key, so duplicate ids collapse
                        // into one slot.
                        _collectionListEntry.put(_key, null)
                    }
                    // The collecting loop used up the rows, so the statement is rewound here.
                    // SQLite's reset keeps the bound key, so the next step reads the first row
                    // again without binding anew.
                    _stmt.reset()
                    // The entry lookup at the end reads back from this same map. This call must
                    // therefore run after the ids are collected and before the map is read. It
                    // uses the same connection as the media query.
                    dao.loadEntryEntities(connection, _collectionListEntry)
                    val _result_1: MediaOptionalEntryEntity?
                    if (_stmt.step()) {
                        val _tmpMediaId: Int
                        _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId).toInt()
                        val _tmpType: MediaType
                        // Type and country are decoded without isNull checks, so these columns
                        // must hold text. Format and status below may be NULL and then stay null.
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
                        // userPreferred is the only title column read without a NULL check, so
                        // every row must carry it. The other three names may be absent.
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
                        // The cover image combines the nullable large column with the blur flag,
                        // where any nonzero integer means true.
                        _tmpCoverImage = CoverImage(_tmpLarge, _tmpBlur)
                        val _tmpDate: FuzzyDate?
                        if (_stmt.isNull(_columnIndexOfYear) && _stmt.isNull(_columnIndexOfMonth) && _stmt.isNull(
                                _columnIndexOfDay
                            )
                        ) {
                            _tmpDate = null
                        } else {
                            val _tmp_6: Int?
                            if (_stmt.isNull(_columnIndexOfYear)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _stmt.getLong(_columnIndexOfYear).toInt()
                            }
                            val _tmp_7: Int?
                            if (_stmt.isNull(_columnIndexOfMonth)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _stmt.getLong(_columnIndexOfMonth).toInt()
                            }
                            val _tmp_8: Int?
                            if (_stmt.isNull(_columnIndexOfDay)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _stmt.getLong(_columnIndexOfDay).toInt()
                            }
                            _tmpDate = FuzzyDate(_tmp_6, _tmp_7, _tmp_8)
                        }
                        val _tmpEntity: MediaEntity
                        _tmpEntity =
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
                        val _collectionField: EntryEntity?
                        val _key_1: Long
                        // The id is read again as a long to match the map's key type. get returns
                        // null when the map holds no entry for this id, so the result carries the
                        // media with a null entry rather than failing.
                        _key_1 = _stmt.getLong(_columnIndexOfMediaId)
                        _collectionField = _collectionListEntry.get(_key_1)
                        _result_1 = MediaOptionalEntryEntity(_tmpEntity, _collectionField)
                    } else {
                        _result_1 = null
                    }
                    // As on the entry path, the finally block closes the statement after this
                    // return, and also when the map lookup or any decoding throws.
                    return _result_1
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
