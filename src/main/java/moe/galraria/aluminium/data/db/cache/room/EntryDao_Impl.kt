/*
 * Caches media rows and the list entries that point at them in two SQLite tables through Room, and
 * reads them back as observed flows. Each insert adapter flattens an entity into positional
 * bindings: enums become fixed names, lists and maps become text through Converters, booleans
 * become 0 or 1, and the nested title, cover image and dates are spread over separate columns. The
 * row readers and the companion's string-to-enum functions reverse that mapping, so they must keep
 * the same column order. Queries that pair entries with media first collect keys into
 * LongSparseArrays, then call loadEntryEntities or loadMediaEntities to fill those keys with
 * batched IN queries, and only then build their results. Each flow is registered on the tables it
 * reads, so a write to one of them re-runs its block, and every write runs inside
 * performSuspending.
 */
package moe.galraria.aluminium.data.db.cache.room

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.data.api.media.MediaTitle
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

/**
 * Implements EntryDao over one RoomDatabase. Its only state is the database, the two insert
 * adapters and one Converters instance, all set during construction and never reassigned, so a
 * single instance can serve every query and write below.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class EntryDao_Impl(
  __db: RoomDatabase,
) : EntryDao {
  /**
   * Every write reaches this database through performSuspending, and every read through
   * createFlow.
   */
  private val __db: RoomDatabase

  private val __converters: Converters = Converters()

  /** The type converters, read by the query code in app.cache. */
  internal val converters: Converters get() = __converters

  /**
   * Built once in init. Its bind writes the 22 MediaEntity columns in the order of its INSERT
   * column list, which is also the order of __mediaColumns and of the indices that the readers
   * use.
   */
  private val __mediaInsertAdapter: EntityInsertAdapter<MediaEntity>

  /**
   * Built once in init. Its bind writes the 20 EntryEntity columns in the order of its INSERT
   * column list, which matches __entryColumns and the indices used by __readEntryEntity and
   * loadEntryEntities.
   */
  private val __entryInsertAdapter: EntityInsertAdapter<EntryEntity>
  init {
    // The constructor parameter shadows the property, so the explicit this is needed. The adapters
    // are created after it has been assigned.
    this.__db = __db
    this.__mediaInsertAdapter = object : EntityInsertAdapter<MediaEntity>() {
      // INSERT OR REPLACE makes a row that conflicts with a stored one replace it instead of
      // failing, so refreshing cached media is just inserting it again.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `MediaEntity` (`mediaId`,`type`,`bannerImage`,`episodes`,`chapters`,`volumes`,`format`,`status`,`genres`,`country`,`seasonYear`,`averageScore`,`popularity`,`userPreferred`,`native`,`romaji`,`english`,`large`,`blur`,`year`,`month`,`day`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters are bound by 1-based position. Each index must match the column's place in the
      // INSERT list above, or values land in the wrong column without any error.
      protected override fun bind(statement: SQLiteStatement, entity: MediaEntity) {
        statement.bindLong(1, entity.mediaId.toLong())
        // The when lists every MediaType constant and is used as an expression, so a new constant
        // without a branch stops compilation. toMediaType must then accept the same string when
        // reading.
        val _tmpType: String = when (entity.type) {
          MediaType.ANIME -> "ANIME"
          MediaType.MANGA -> "MANGA"
          MediaType.UNKNOWN__ -> "UNKNOWN__"
        }
        statement.bindText(2, _tmpType)
        // Nullable fields bind SQL NULL rather than a default value. That lets the readers use
        // isNull to tell an absent value apart from 0 or from an empty string.
        val _tmpBannerImage: String? = entity.bannerImage
        if (_tmpBannerImage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBannerImage)
        }
        val _tmpEpisodes: Int? = entity.episodes
        if (_tmpEpisodes == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpEpisodes.toLong())
        }
        val _tmpChapters: Int? = entity.chapters
        if (_tmpChapters == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpChapters.toLong())
        }
        val _tmpVolumes: Int? = entity.volumes
        if (_tmpVolumes == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpVolumes.toLong())
        }
        // format and status are stored by name only when present. For example MediaFormat.TV_SHORT
        // is written as "TV_SHORT" and decoded by toMediaFormat.
        val _tmpFormat: MediaFormat? = entity.format
        if (_tmpFormat == null) {
          statement.bindNull(7)
        } else {
          val _tmp: String = when (_tmpFormat) {
            MediaFormat.TV -> "TV"
            MediaFormat.TV_SHORT -> "TV_SHORT"
            MediaFormat.MOVIE -> "MOVIE"
            MediaFormat.SPECIAL -> "SPECIAL"
            MediaFormat.OVA -> "OVA"
            MediaFormat.ONA -> "ONA"
            MediaFormat.MUSIC -> "MUSIC"
            MediaFormat.MANGA -> "MANGA"
            MediaFormat.NOVEL -> "NOVEL"
            MediaFormat.ONE_SHOT -> "ONE_SHOT"
            MediaFormat.UNKNOWN__ -> "UNKNOWN__"
          }
          statement.bindText(7, _tmp)
        }
        val _tmpStatus: MediaStatus? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(8)
        } else {
          val _tmp_1: String = when (_tmpStatus) {
            MediaStatus.FINISHED -> "FINISHED"
            MediaStatus.RELEASING -> "RELEASING"
            MediaStatus.NOT_YET_RELEASED -> "NOT_YET_RELEASED"
            MediaStatus.CANCELLED -> "CANCELLED"
            MediaStatus.HIATUS -> "HIATUS"
            MediaStatus.UNKNOWN__ -> "UNKNOWN__"
          }
          statement.bindText(8, _tmp_1)
        }
        // Genres are stored as text in column 9 through Converters.toJson. Both media readers
        // decode them with fromJson from the same column.
        val _tmp_2: String = __converters.toJson(entity.genres)
        statement.bindText(9, _tmp_2)
        // country is not nullable and OriginCountry has no UNKNOWN__ constant here. Every stored
        // row therefore holds one of the four codes, and toOriginCountry throws on any other text.
        val _tmpCountry: OriginCountry = entity.country
        val _tmp_3: String = when (_tmpCountry) {
          OriginCountry.JP -> "JP"
          OriginCountry.KR -> "KR"
          OriginCountry.CN -> "CN"
          OriginCountry.TW -> "TW"
        }
        statement.bindText(10, _tmp_3)
        val _tmpSeasonYear: Int? = entity.seasonYear
        if (_tmpSeasonYear == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSeasonYear.toLong())
        }
        val _tmpAverageScore: Int? = entity.averageScore
        if (_tmpAverageScore == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpAverageScore.toLong())
        }
        statement.bindLong(13, entity.popularity.toLong())
        // The title is flattened into columns 14 to 17. userPreferred is required and bound
        // directly, while native, romaji and english may be NULL.
        val _tmpTitle: MediaTitle = entity.title
        statement.bindText(14, _tmpTitle.userPreferred)
        val _tmpNativeTitle: String? = _tmpTitle.native
        if (_tmpNativeTitle == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpNativeTitle)
        }
        val _tmpRomaji: String? = _tmpTitle.romaji
        if (_tmpRomaji == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpRomaji)
        }
        val _tmpEnglish: String? = _tmpTitle.english
        if (_tmpEnglish == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpEnglish)
        }
        val _tmpCoverImage: CoverImage = entity.coverImage
        val _tmpLarge: String? = _tmpCoverImage.large
        if (_tmpLarge == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpLarge)
        }
        // Booleans are written as 1 or 0, so blur = true binds 1. The readers map any non-zero
        // value back to true.
        val _tmp_4: Int = if (_tmpCoverImage.blur) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        // A null startDate writes NULL to all three date columns, and so does a FuzzyDate whose
        // year, month and day are all null. Both read back as a null startDate. A partial date
        // such as FuzzyDate(2021, null, null) writes 2021, NULL, NULL and reads back unchanged.
        val _tmpStartDate: FuzzyDate? = entity.startDate
        if (_tmpStartDate != null) {
          val _tmpYear: Int? = _tmpStartDate.year
          if (_tmpYear == null) {
            statement.bindNull(20)
          } else {
            statement.bindLong(20, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpStartDate.month
          if (_tmpMonth == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpStartDate.day
          if (_tmpDay == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, _tmpDay.toLong())
          }
        } else {
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
        }
      }
    }
    // Same pattern as the media adapter: INSERT OR REPLACE with 20 positional parameters. A
    // conflicting entry overwrites the stored row.
    this.__entryInsertAdapter = object : EntityInsertAdapter<EntryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `EntryEntity` (`entryId`,`belongsTo`,`status`,`progress`,`progressVolumes`,`score`,`advancedScores`,`repeat`,`notes`,`customLists`,`hidden`,`private`,`createdAt`,`updatedAt`,`startedyear`,`startedmonth`,`startedday`,`completedyear`,`completedmonth`,`completedday`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EntryEntity) {
        val _hackTmpDoubleMapToString: Converters = __converters
        val _hackTmpStringToBooleanMap: Converters = __converters
        statement.bindLong(1, entity.entryId.toLong())
        statement.bindLong(2, entity.belongsTo.toLong())
        val _tmpStatus: MediaListStatus? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(3)
        } else {
          val _tmp: String = when (_tmpStatus) {
            MediaListStatus.CURRENT -> "CURRENT"
            MediaListStatus.PLANNING -> "PLANNING"
            MediaListStatus.COMPLETED -> "COMPLETED"
            MediaListStatus.DROPPED -> "DROPPED"
            MediaListStatus.PAUSED -> "PAUSED"
            MediaListStatus.REPEATING -> "REPEATING"
            MediaListStatus.UNKNOWN__ -> "UNKNOWN__"
          }
          statement.bindText(3, _tmp)
        }
        statement.bindLong(4, entity.progress.toLong())
        val _tmpProgressVolumes: Int? = entity.progressVolumes
        if (_tmpProgressVolumes == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpProgressVolumes.toLong())
        }
        // score is bound as a double and read back with getDouble from column 5.
        statement.bindDouble(6, entity.score)
        val _tmp_1: String = _hackTmpDoubleMapToString.toDoubleMap(entity.advancedScores)
        statement.bindText(7, _tmp_1)
        statement.bindLong(8, entity.repeat.toLong())
        statement.bindText(9, entity.notes)
        val _tmp_2: String = _hackTmpStringToBooleanMap.toBooleanMap(entity.customLists)
        statement.bindText(10, _tmp_2)
        val _tmp_3: Int = if (entity.hidden) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.`private`) 1 else 0
        statement.bindLong(12, _tmp_4.toLong())
        // createdAt and updatedAt are nullable Ints stored as integers. NULL marks an absent
        // timestamp.
        val _tmpCreatedAt: Int? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCreatedAt.toLong())
        }
        val _tmpUpdatedAt: Int? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpUpdatedAt.toLong())
        }
        // FullDate's parts are non-null, so a present date always fills all three columns. Only a
        // null startedAt or completedAt writes three NULLs, which the readers turn back into null.
        val _tmpStartedAt: FullDate? = entity.startedAt
        if (_tmpStartedAt != null) {
          statement.bindLong(15, _tmpStartedAt.year.toLong())
          statement.bindLong(16, _tmpStartedAt.month.toLong())
          statement.bindLong(17, _tmpStartedAt.day.toLong())
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
        }
        val _tmpCompletedAt: FullDate? = entity.completedAt
        if (_tmpCompletedAt != null) {
          statement.bindLong(18, _tmpCompletedAt.year.toLong())
          statement.bindLong(19, _tmpCompletedAt.month.toLong())
          statement.bindLong(20, _tmpCompletedAt.day.toLong())
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
      }
    }
  }

  /**
   * Runs as a writing transaction through performSuspending. All media passed in one call are
   * inserted together, a failure part way leaves none of them committed, and an empty vararg
   * inserts nothing.
   */
  public override suspend fun insertMedia(vararg entity: MediaEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __mediaInsertAdapter.insert(_connection, entity)
  }

  /**
   * Returns entries whose belongsTo equals mediaId, each paired with a media row. One statement is
   * stepped twice: the first pass collects belongsTo keys, the two loaders fill those keys on the
   * same connection, and the second pass builds the result from the filled maps.
   */
  public override fun observeEntries(mediaId: Int): Flow<List<EntryWithMedia>> {
    val _sql: String = "SELECT * FROM EntryEntity WHERE belongsTo = ?"
    // The flow is registered on the EntryEntity and MediaEntity tables, so changes there re-run
    // this block.
    return createFlow(__db, true, arrayOf("EntryEntity", "MediaEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, mediaId.toLong())
        // Throws if the result has no belongsTo column. SELECT * on EntryEntity includes it.
        val _columnIndexOfBelongsTo: Int = getColumnIndexOrThrow(_stmt, "belongsTo")
        // Keys are put with null values as placeholders. The loaders replace them with the rows
        // they find, and keys with no match stay null.
        val _collectionEntry: LongSparseArray<EntryEntity?> = LongSparseArray<EntryEntity?>()
        val _collectionMedia: LongSparseArray<MediaEntity?> = LongSparseArray<MediaEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfBelongsTo)
          _collectionEntry.put(_tmpKey, null)
          _collectionMedia.put(_tmpKey, null)
        }
        // reset rewinds the statement but keeps the bound mediaId, so the second loop walks the
        // same rows again after the loaders have run.
        _stmt.reset()
        loadEntryEntities(_connection, _collectionEntry)
        loadMediaEntities(_connection, _collectionMedia)
        val _result: MutableList<EntryWithMedia> = mutableListOf<EntryWithMedia>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfBelongsTo)
          val _tmpEntry: EntryEntity? = _collectionEntry.get(_tmpKey)
          val _tmpMedia: MediaEntity? = _collectionMedia.get(_tmpKey)
          // A row is dropped if either lookup stayed null. For example, an entry cached before its
          // MediaEntity exists gives an empty list until insertMedia adds the media, and that
          // insert re-runs this block.
          if (_tmpEntry != null && _tmpMedia != null) {
            _result.add(EntryWithMedia(entry = _tmpEntry, media = _tmpMedia))
          }
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same transaction handling as insertMedia, but through the entry adapter. Conflicting entries
   * replace stored rows.
   */
  public override suspend fun insertEntries(vararg entity: EntryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __entryInsertAdapter.insert(_connection, entity)
  }

  /**
   * Emits the media row for mediaId with the entry whose belongsTo equals it. The whole result is
   * null when no media row is cached, and only entry is null when the media exists without an
   * entry.
   */
  public override fun observeMediaWithEntry(mediaId: Int): Flow<MediaOptionalEntryEntity?> {
    val _sql: String = "SELECT $__mediaColumns FROM MediaEntity WHERE mediaId = ?"
    // Runs in a transaction, so the media read and the entry lookup see the same database state.
    return createFlow(__db, true, arrayOf("EntryEntity", "MediaEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, mediaId.toLong())
        // Only the first matching row is used.
        if (_stmt.step()) {
          val _tmpMedia: MediaEntity = __readMediaEntity(_stmt)
          // Entries are looked up by belongsTo, which holds the media's id.
          val _collectionEntry: LongSparseArray<EntryEntity?> = LongSparseArray<EntryEntity?>()
          _collectionEntry.put(_tmpMedia.mediaId.toLong(), null)
          loadEntryEntities(_connection, _collectionEntry)
          MediaOptionalEntryEntity(media = _tmpMedia, entry = _collectionEntry.get(_tmpMedia.mediaId.toLong()))
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every entry in one pass, records each distinct belongsTo as a key, then fetches all
   * matching media with one batched lookup before pairing them up.
   */
  public override fun observeEntries(): Flow<List<MediaAndEntryEntity>> {
    val _sql: String = "SELECT $__entryColumns FROM EntryEntity"
    // Registered on both tables, so a media row cached later re-runs this block and pairs up.
    return createFlow(__db, true, arrayOf("MediaEntity", "EntryEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _collectionMedia: LongSparseArray<MediaEntity?> = LongSparseArray<MediaEntity?>()
        val _entries: MutableList<EntryEntity> = mutableListOf<EntryEntity>()
        while (_stmt.step()) {
          val _tmpEntry: EntryEntity = __readEntryEntity(_stmt)
          _entries.add(_tmpEntry)
          // Several entries with the same belongsTo add only one key, so each media row is fetched
          // once and shared by those entries.
          _collectionMedia.put(_tmpEntry.belongsTo.toLong(), null)
        }
        // Replaces the placeholders with the media rows found. Values with no MediaEntity row
        // remain null in the map.
        loadMediaEntities(_connection, _collectionMedia)
        // Unlike observeEntries(mediaId), an entry without a cached media row is kept, with a
        // null media.
        _entries.map { MediaAndEntryEntity(entry = it, media = _collectionMedia.get(it.belongsTo.toLong())) }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the entries whose belongsTo has no row in MediaEntity, meaning entries whose media is
   * not cached. An entry leaves the list once insertMedia adds its media.
   */
  public override fun flowMedia(): Flow<List<EntryEntity>> {
    val _sql: String = "SELECT $__entryColumns FROM EntryEntity WHERE belongsTo NOT IN (SELECT mediaId FROM MediaEntity)"
    // It is registered on both tables because inserting media or deleting media changes which
    // entries pass the NOT IN filter.
    return createFlow(__db, false, arrayOf("EntryEntity", "MediaEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<EntryEntity> = mutableListOf<EntryEntity>()
        while (_stmt.step()) {
          _result.add(__readEntryEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Re-emits the row count of EntryEntity whenever that table changes.
   */
  public override fun observeEntryCount(): Flow<Int> = __observeCount("EntryEntity")

  /**
   * Re-emits the row count of MediaEntity whenever that table changes.
   */
  public override fun observeMediaCount(): Flow<Int> = __observeCount("MediaEntity")

  /**
   * Removes every entry but leaves MediaEntity rows in place. Observers of both tables re-run,
   * because the flows pairing entries with media are registered on EntryEntity.
   */
  public override suspend fun clearAllEntries(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM EntryEntity")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes by entryId. An id with no row deletes nothing and does not throw.
   */
  public override suspend fun clearEntry(entryId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM EntryEntity WHERE entryId = ?")
    try {
      _stmt.bindLong(1, entryId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The table name is one of the two entity tables, never caller input.
   */
  private fun __observeCount(table: String): Flow<Int> {
    // Backticks quote the table name because it is spliced into the SQL text rather than bound as
    // a parameter.
    val _sql: String = "SELECT COUNT(*) FROM `$table`"
    return createFlow(__db, false, arrayOf(table)) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // COUNT(*) yields one row, so its first column is returned as an Int. The 0 fallback
        // applies only if step finds no row.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the current row of a statement that selects __entryColumns, in that order.
   */
  private fun __readEntryEntity(_stmt: SQLiteStatement): EntryEntity {
    // Columns 14 to 16 hold the start date, and a FullDate is built unless all three are NULL. If
    // only some are NULL, SQLite returns 0 for those columns, so 2020, NULL, NULL reads as
    // FullDate(2020, 0, 0).
    val _tmpStartedAt: FullDate? = if (_stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16)) {
      null
    } else {
      FullDate(_stmt.getLong(14).toInt(), _stmt.getLong(15).toInt(), _stmt.getLong(16).toInt())
    }
    val _tmpCompletedAt: FullDate? = if (_stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19)) {
      null
    } else {
      FullDate(_stmt.getLong(17).toInt(), _stmt.getLong(18).toInt(), _stmt.getLong(19).toInt())
    }
    // Indices follow __entryColumns, not the constructor's argument order. For example, repeat is
    // column 7 and notes is column 8 even though the dates are passed earlier.
    return EntryEntity(
      entryId = _stmt.getLong(0).toInt(),
      belongsTo = _stmt.getLong(1).toInt(),
      status = if (_stmt.isNull(2)) null else toMediaListStatus(_stmt.getText(2)),
      progress = _stmt.getLong(3).toInt(),
      progressVolumes = if (_stmt.isNull(4)) null else _stmt.getLong(4).toInt(),
      score = _stmt.getDouble(5),
      advancedScores = __converters.toDoubleMap(_stmt.getText(6)),
      startedAt = _tmpStartedAt,
      completedAt = _tmpCompletedAt,
      repeat = _stmt.getLong(7).toInt(),
      notes = _stmt.getText(8),
      customLists = __converters.toBooleanMap(_stmt.getText(9)),
      hidden = _stmt.getLong(10).toInt() != 0,
      `private` = _stmt.getLong(11).toInt() != 0,
      createdAt = if (_stmt.isNull(12)) null else _stmt.getLong(12).toInt(),
      updatedAt = if (_stmt.isNull(13)) null else _stmt.getLong(13).toInt(),
    )
  }

  /**
   * Emits every cached media row, re-run whenever MediaEntity changes.
   */
  public override fun observeAll(): Flow<List<MediaEntity>> {
    val _sql: String = "SELECT $__mediaColumns FROM MediaEntity"
    return createFlow(__db, false, arrayOf("MediaEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<MediaEntity> = mutableListOf<MediaEntity>()
        while (_stmt.step()) {
          _result.add(__readMediaEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the IN list with one placeholder per id before creating the flow, so the SQL text is
   * fixed for the flow's lifetime. For ANIME and ids [5, 9], the query ends in IN (?,?), with
   * "ANIME" bound at 1, 5 at 2 and 9 at 3. Empty ids give IN (), which SQLite accepts and which
   * matches no rows.
   */
  public override fun observeByIds(type: MediaType, ids: Collection<Int>): Flow<List<MediaEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT $__mediaColumns FROM MediaEntity WHERE type = ? AND mediaId IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("MediaEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The type takes argument 1 as its stored name; the ids follow from 2.
        _stmt.bindText(1, type.name)
        // Each run rebinds the ids from index 2 in the collection's iteration order, matching the
        // placeholders appended above.
        var _argIndex: Int = 2
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _result: MutableList<MediaEntity> = mutableListOf<MediaEntity>()
        while (_stmt.step()) {
          _result.add(__readMediaEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the current row of a statement that selects __mediaColumns, in that order.
   */
  private fun __readMediaEntity(_stmt: SQLiteStatement): MediaEntity {
    // Columns 19 to 21 hold the start date, and each part stays nullable, unlike FullDate. A row
    // with 2021, NULL, NULL gives FuzzyDate(2021, null, null), and only three NULLs give a null
    // startDate.
    val _tmpStartDate: FuzzyDate? = if (_stmt.isNull(19) && _stmt.isNull(20) && _stmt.isNull(21)) {
      null
    } else {
      FuzzyDate(
        if (_stmt.isNull(19)) null else _stmt.getLong(19).toInt(),
        if (_stmt.isNull(20)) null else _stmt.getLong(20).toInt(),
        if (_stmt.isNull(21)) null else _stmt.getLong(21).toInt(),
      )
    }
    // Indices follow __mediaColumns. title and coverImage are rebuilt from columns 13 to 18 even
    // though they come first in the call.
    return MediaEntity(
      mediaId = _stmt.getLong(0).toInt(),
      type = toMediaType(_stmt.getText(1)),
      title = MediaTitle(
        userPreferred = _stmt.getText(13),
        native = if (_stmt.isNull(14)) null else _stmt.getText(14),
        romaji = if (_stmt.isNull(15)) null else _stmt.getText(15),
        english = if (_stmt.isNull(16)) null else _stmt.getText(16),
      ),
      coverImage = CoverImage(
        large = if (_stmt.isNull(17)) null else _stmt.getText(17),
        blur = _stmt.getLong(18).toInt() != 0,
      ),
      bannerImage = if (_stmt.isNull(2)) null else _stmt.getText(2),
      episodes = if (_stmt.isNull(3)) null else _stmt.getLong(3).toInt(),
      chapters = if (_stmt.isNull(4)) null else _stmt.getLong(4).toInt(),
      volumes = if (_stmt.isNull(5)) null else _stmt.getLong(5).toInt(),
      format = if (_stmt.isNull(6)) null else toMediaFormat(_stmt.getText(6)),
      status = if (_stmt.isNull(7)) null else toMediaStatus(_stmt.getText(7)),
      genres = __converters.fromJson(_stmt.getText(8)),
      country = toOriginCountry(_stmt.getText(9)),
      seasonYear = if (_stmt.isNull(10)) null else _stmt.getLong(10).toInt(),
      averageScore = if (_stmt.isNull(11)) null else _stmt.getLong(11).toInt(),
      popularity = _stmt.getLong(12).toInt(),
      startDate = _tmpStartDate,
    )
  }

  /**
   * Fills each key of items with the EntryEntity whose belongsTo equals it, editing the map in
   * place and returning nothing. Callers put keys with null values first and read them back
   * afterwards. Keys with no matching row stay null.
   */
  internal fun loadEntryEntities(_connection: SQLiteConnection, items: LongSparseArray<EntryEntity?>) {
    // An empty key set would produce an empty IN list, so the method returns without querying.
    if (items.size() == 0) {
      return
    }
    // For example, 1200 keys are split into smaller maps that are each passed back here. Every
    // recursive call then sees at most 999 keys and reaches the single query below.
    if (items.size() > 999) {
      // Large key sets are fetched in chunks to stay under SQLite's bind-variable limit.
      recursiveFetchLongSparseArray(items, false) { _tmpMap ->
        loadEntryEntities(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryId`,`belongsTo`,`status`,`progress`,`progressVolumes`,`score`,`advancedScores`,`repeat`,`notes`,`customLists`,`hidden`,`private`,`createdAt`,`updatedAt`,`startedyear`,`startedmonth`,`startedday`,`completedyear`,`completedmonth`,`completedday` FROM `EntryEntity` WHERE `belongsTo` IN (")
    val _inputSize: Int = items.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Placeholders are numbered from 1 in keyAt order, which is the map's ascending key order.
    var _argIndex: Int = 1
    for (i in 0 until items.size()) {
      val _item: Long = items.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing when a column is absent. The SELECT above
      // names belongsTo, and an early return still runs the finally that closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "belongsTo")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        // Rows are kept only when their key was requested. When several rows share a belongsTo,
        // each later row overwrites the earlier one under the same key, so the last row stepped
        // wins.
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: EntryEntity?
        if (items.indexOfKey(_tmpKey) >= 0) {
          val _tmpEntryId: Int
          _tmpEntryId = _stmt.getLong(0).toInt()
          val _tmpBelongsTo: Int
          _tmpBelongsTo = _stmt.getLong(1).toInt()
          val _tmpStatus: MediaListStatus?
          if (_stmt.isNull(2)) {
            _tmpStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(2)
            _tmpStatus = toMediaListStatus(_tmp)
          }
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(3).toInt()
          val _tmpProgressVolumes: Int?
          if (_stmt.isNull(4)) {
            _tmpProgressVolumes = null
          } else {
            _tmpProgressVolumes = _stmt.getLong(4).toInt()
          }
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(5)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(6)
          val _tmpAdvancedScores: Map<String, Double>
          _tmpAdvancedScores = __converters.toDoubleMap(_tmp_1)
          val _tmpRepeat: Int
          _tmpRepeat = _stmt.getLong(7).toInt()
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(8)
          val _tmp_2: String
          _tmp_2 = _stmt.getText(9)
          val _tmpCustomLists: Map<String, Boolean>
          _tmpCustomLists = __converters.toBooleanMap(_tmp_2)
          val _tmpHidden: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(10).toInt()
          _tmpHidden = _tmp_3 != 0
          val _tmpPrivate: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(11).toInt()
          _tmpPrivate = _tmp_4 != 0
          val _tmpCreatedAt: Int?
          if (_stmt.isNull(12)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getLong(12).toInt()
          }
          val _tmpUpdatedAt: Int?
          if (_stmt.isNull(13)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getLong(13).toInt()
          }
          // The date handling matches __readEntryEntity: the date is null only when all three
          // columns are NULL, otherwise each part is read with getLong.
          val _tmpStartedAt: FullDate?
          if (_stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16)) {
            _tmpStartedAt = null
          } else {
            val _tmpYear: Int
            _tmpYear = _stmt.getLong(14).toInt()
            val _tmpMonth: Int
            _tmpMonth = _stmt.getLong(15).toInt()
            val _tmpDay: Int
            _tmpDay = _stmt.getLong(16).toInt()
            _tmpStartedAt = FullDate(_tmpYear, _tmpMonth, _tmpDay)
          }
          val _tmpCompletedAt: FullDate?
          if (_stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19)) {
            _tmpCompletedAt = null
          } else {
            val _tmpYear_1: Int
            _tmpYear_1 = _stmt.getLong(17).toInt()
            val _tmpMonth_1: Int
            _tmpMonth_1 = _stmt.getLong(18).toInt()
            val _tmpDay_1: Int
            _tmpDay_1 = _stmt.getLong(19).toInt()
            _tmpCompletedAt = FullDate(_tmpYear_1, _tmpMonth_1, _tmpDay_1)
          }
          _tmpRelation = EntryEntity(entryId = _tmpEntryId, belongsTo = _tmpBelongsTo, status = _tmpStatus, progress = _tmpProgress, progressVolumes = _tmpProgressVolumes, score = _tmpScore, advancedScores = _tmpAdvancedScores, startedAt = _tmpStartedAt, completedAt = _tmpCompletedAt, repeat = _tmpRepeat, notes = _tmpNotes, customLists = _tmpCustomLists, hidden = _tmpHidden, `private` = _tmpPrivate, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt)
          // Replaces the null placeholder for this key with the row just built.
          items.put(_tmpKey, _tmpRelation)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each key of items with the MediaEntity whose mediaId equals it. It uses the same empty
   * check, 999-key chunking and in-place update as loadEntryEntities.
   */
  internal fun loadMediaEntities(_connection: SQLiteConnection, items: LongSparseArray<MediaEntity?>) {
    if (items.size() == 0) {
      return
    }
    if (items.size() > 999) {
      // Large key sets are fetched in chunks to stay under SQLite's bind-variable limit.
      recursiveFetchLongSparseArray(items, false) { _tmpMap ->
        loadMediaEntities(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order is the same as __mediaColumns, so indices 0 to 21 mean the same columns
    // here as in __readMediaEntity.
    _stringBuilder.append("SELECT `mediaId`,`type`,`bannerImage`,`episodes`,`chapters`,`volumes`,`format`,`status`,`genres`,`country`,`seasonYear`,`averageScore`,`popularity`,`userPreferred`,`native`,`romaji`,`english`,`large`,`blur`,`year`,`month`,`day` FROM `MediaEntity` WHERE `mediaId` IN (")
    val _inputSize: Int = items.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until items.size()) {
      val _item: Long = items.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // mediaId is selected above, so -1 is not expected. An early return still closes the
      // statement in the finally.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "mediaId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MediaEntity?
        if (items.indexOfKey(_tmpKey) >= 0) {
          val _tmpMediaId: Int
          _tmpMediaId = _stmt.getLong(0).toInt()
          val _tmpType: MediaType
          val _tmp: String
          _tmp = _stmt.getText(1)
          _tmpType = toMediaType(_tmp)
          val _tmpBannerImage: String?
          if (_stmt.isNull(2)) {
            _tmpBannerImage = null
          } else {
            _tmpBannerImage = _stmt.getText(2)
          }
          val _tmpEpisodes: Int?
          if (_stmt.isNull(3)) {
            _tmpEpisodes = null
          } else {
            _tmpEpisodes = _stmt.getLong(3).toInt()
          }
          val _tmpChapters: Int?
          if (_stmt.isNull(4)) {
            _tmpChapters = null
          } else {
            _tmpChapters = _stmt.getLong(4).toInt()
          }
          val _tmpVolumes: Int?
          if (_stmt.isNull(5)) {
            _tmpVolumes = null
          } else {
            _tmpVolumes = _stmt.getLong(5).toInt()
          }
          val _tmpFormat: MediaFormat?
          if (_stmt.isNull(6)) {
            _tmpFormat = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(6)
            _tmpFormat = toMediaFormat(_tmp_1)
          }
          val _tmpStatus: MediaStatus?
          if (_stmt.isNull(7)) {
            _tmpStatus = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(7)
            _tmpStatus = toMediaStatus(_tmp_2)
          }
          val _tmp_3: String
          _tmp_3 = _stmt.getText(8)
          val _tmpGenres: List<String>
          _tmpGenres = __converters.fromJson(_tmp_3)
          val _tmpCountry: OriginCountry
          val _tmp_4: String
          _tmp_4 = _stmt.getText(9)
          _tmpCountry = toOriginCountry(_tmp_4)
          val _tmpSeasonYear: Int?
          if (_stmt.isNull(10)) {
            _tmpSeasonYear = null
          } else {
            _tmpSeasonYear = _stmt.getLong(10).toInt()
          }
          val _tmpAverageScore: Int?
          if (_stmt.isNull(11)) {
            _tmpAverageScore = null
          } else {
            _tmpAverageScore = _stmt.getLong(11).toInt()
          }
          val _tmpPopularity: Int
          _tmpPopularity = _stmt.getLong(12).toInt()
          val _tmpTitle: MediaTitle
          val _tmpUserPreferred: String
          _tmpUserPreferred = _stmt.getText(13)
          val _tmpNativeTitle: String?
          if (_stmt.isNull(14)) {
            _tmpNativeTitle = null
          } else {
            _tmpNativeTitle = _stmt.getText(14)
          }
          val _tmpRomaji: String?
          if (_stmt.isNull(15)) {
            _tmpRomaji = null
          } else {
            _tmpRomaji = _stmt.getText(15)
          }
          val _tmpEnglish: String?
          if (_stmt.isNull(16)) {
            _tmpEnglish = null
          } else {
            _tmpEnglish = _stmt.getText(16)
          }
          _tmpTitle = MediaTitle(userPreferred = _tmpUserPreferred, native = _tmpNativeTitle, romaji = _tmpRomaji, english = _tmpEnglish)
          val _tmpCoverImage: CoverImage
          val _tmpLarge: String?
          if (_stmt.isNull(17)) {
            _tmpLarge = null
          } else {
            _tmpLarge = _stmt.getText(17)
          }
          val _tmpBlur: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(18).toInt()
          _tmpBlur = _tmp_5 != 0
          _tmpCoverImage = CoverImage(large = _tmpLarge, blur = _tmpBlur)
          // As in __readMediaEntity, each date part keeps its own NULL, so only three NULLs give a
          // null start date.
          val _tmpStartDate: FuzzyDate?
          if (_stmt.isNull(19) && _stmt.isNull(20) && _stmt.isNull(21)) {
            _tmpStartDate = null
          } else {
            val _tmpYear: Int?
            if (_stmt.isNull(19)) {
              _tmpYear = null
            } else {
              _tmpYear = _stmt.getLong(19).toInt()
            }
            val _tmpMonth: Int?
            if (_stmt.isNull(20)) {
              _tmpMonth = null
            } else {
              _tmpMonth = _stmt.getLong(20).toInt()
            }
            val _tmpDay: Int?
            if (_stmt.isNull(21)) {
              _tmpDay = null
            } else {
              _tmpDay = _stmt.getLong(21).toInt()
            }
            _tmpStartDate = FuzzyDate(_tmpYear, _tmpMonth, _tmpDay)
          }
          _tmpRelation = MediaEntity(mediaId = _tmpMediaId, type = _tmpType, genres = _tmpGenres, country = _tmpCountry, popularity = _tmpPopularity, title = _tmpTitle, coverImage = _tmpCoverImage, startDate = _tmpStartDate, bannerImage = _tmpBannerImage, episodes = _tmpEpisodes, chapters = _tmpChapters, volumes = _tmpVolumes, format = _tmpFormat, status = _tmpStatus, seasonYear = _tmpSeasonYear, averageScore = _tmpAverageScore)
          // Replaces the null placeholder. mediaId is matched with IN, so each requested key gets
          // at most one row per distinct mediaId in the result.
          items.put(_tmpKey, _tmpRelation)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Holds the column lists shared by the readers, plus the string-to-enum decoders that invert the
   * when blocks in the insert adapters.
   */
  public companion object {
    /** The MediaEntity columns in table order, as __readMediaEntity reads them. */
    private const val __mediaColumns: String = "`mediaId`,`type`,`bannerImage`,`episodes`,`chapters`,`volumes`,`format`,`status`,`genres`,`country`,`seasonYear`,`averageScore`,`popularity`,`userPreferred`,`native`,`romaji`,`english`,`large`,`blur`,`year`,`month`,`day`"

    /** The EntryEntity columns in table order, as __readEntryEntity reads them. */
    private const val __entryColumns: String = "`entryId`,`belongsTo`,`status`,`progress`,`progressVolumes`,`score`,`advancedScores`,`repeat`,`notes`,`customLists`,`hidden`,`private`,`createdAt`,`updatedAt`,`startedyear`,`startedmonth`,`startedday`,`completedyear`,`completedmonth`,`completedday`"

    /**
     * Lists no converter classes. This class constructs its own Converters instead.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Decodes a stored status name. Text other than the seven names written by the entry adapter
     * throws IllegalArgumentException, which ends the reading query with that exception.
     */
    internal fun toMediaListStatus(_value: String): MediaListStatus {
      when (_value) {
        "CURRENT" -> {
          return MediaListStatus.CURRENT
        }
        "PLANNING" -> {
          return MediaListStatus.PLANNING
        }
        "COMPLETED" -> {
          return MediaListStatus.COMPLETED
        }
        "DROPPED" -> {
          return MediaListStatus.DROPPED
        }
        "PAUSED" -> {
          return MediaListStatus.PAUSED
        }
        "REPEATING" -> {
          return MediaListStatus.REPEATING
        }
        "UNKNOWN__" -> {
          return MediaListStatus.UNKNOWN__
        }
        else -> {
          throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
      }
    }

    /**
     * Decodes column 1 of a media row into one of three types. Any other text throws, so a row
     * that was not written by the media adapter can fail the whole query.
     */
    internal fun toMediaType(_value: String): MediaType {
      when (_value) {
        "ANIME" -> {
          return MediaType.ANIME
        }
        "MANGA" -> {
          return MediaType.MANGA
        }
        "UNKNOWN__" -> {
          return MediaType.UNKNOWN__
        }
        else -> {
          throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
      }
    }

    /**
     * Decodes one of eleven format names. "MANGA" decodes to MediaFormat.MANGA here and to
     * MediaType.MANGA in toMediaType; the column being read decides which.
     */
    internal fun toMediaFormat(_value: String): MediaFormat {
      when (_value) {
        "TV" -> {
          return MediaFormat.TV
        }
        "TV_SHORT" -> {
          return MediaFormat.TV_SHORT
        }
        "MOVIE" -> {
          return MediaFormat.MOVIE
        }
        "SPECIAL" -> {
          return MediaFormat.SPECIAL
        }
        "OVA" -> {
          return MediaFormat.OVA
        }
        "ONA" -> {
          return MediaFormat.ONA
        }
        "MUSIC" -> {
          return MediaFormat.MUSIC
        }
        "MANGA" -> {
          return MediaFormat.MANGA
        }
        "NOVEL" -> {
          return MediaFormat.NOVEL
        }
        "ONE_SHOT" -> {
          return MediaFormat.ONE_SHOT
        }
        "UNKNOWN__" -> {
          return MediaFormat.UNKNOWN__
        }
        else -> {
          throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
      }
    }

    /**
     * Decodes one of six release status names. Any other text throws IllegalArgumentException.
     */
    internal fun toMediaStatus(_value: String): MediaStatus {
      when (_value) {
        "FINISHED" -> {
          return MediaStatus.FINISHED
        }
        "RELEASING" -> {
          return MediaStatus.RELEASING
        }
        "NOT_YET_RELEASED" -> {
          return MediaStatus.NOT_YET_RELEASED
        }
        "CANCELLED" -> {
          return MediaStatus.CANCELLED
        }
        "HIATUS" -> {
          return MediaStatus.HIATUS
        }
        "UNKNOWN__" -> {
          return MediaStatus.UNKNOWN__
        }
        else -> {
          throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
      }
    }

    /**
     * There is no UNKNOWN__ fallback. Only the four codes the media adapter writes decode, and any
     * other country text makes the reading query throw.
     */
    internal fun toOriginCountry(_value: String): OriginCountry {
      when (_value) {
        "JP" -> {
          return OriginCountry.JP
        }
        "KR" -> {
          return OriginCountry.KR
        }
        "CN" -> {
          return OriginCountry.CN
        }
        "TW" -> {
          return OriginCountry.TW
        }
        else -> {
          throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
      }
    }
  }
}
