/*
 * Implements CacheDB: it creates five tables, checks an existing file's tables against expected
 * column definitions, and hands out one instance of each DAO. Room opens the file through the
 * delegate returned by createOpenDelegate. It calls createAllTables to build the tables,
 * onValidateSchema to compare the file with the expected layout, and onOpen to start change
 * tracking. Each table's name and columns are repeated across createAllTables, dropAllTables,
 * createInvalidationTracker, onValidateSchema and clearAllTables. A change to one entity must be
 * made in all of them, or the schema check fails. The DAOs are built lazily with this database
 * instance.
 */
package moe.galraria.aluminium.data.db.cache.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("DEPRECATION")
class CacheDB_Impl : CacheDB() {
  /**
   * Each DAO is built on the first call to its accessor and then reused; Kotlin's default lazy
   * mode synchronizes, so concurrent first calls still produce one instance.
   */
  private val _entryDao = lazy { EntryDao_Impl(this) }

  private val _studioDao = lazy { StudioDao_Impl(this) }

  private val _staffDao = lazy { StaffDao_Impl(this) }

  private val _characterDao = lazy { CharacterDao_Impl(this) }

  /**
   * Tells Room which tables to watch, so observers such as the Flow returned by
   * CharacterDao.observeByIds are notified after writes to those tables.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no table here is full-text; entries would link an FTS table to its content
    // table.
    val shadowTablesMap = mutableMapOf<String, String>()
    // Empty because the database declares no views; entries would map a view name to the tables it
    // reads.
    val viewTables = mutableMapOf<String, Set<String>>()
    // These names must match the CREATE TABLE names exactly; a table left out here would never
    // notify observers when its rows change.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "MediaEntity", "EntryEntity",
        "StudioEntity", "StaffEntity", "CharacterEntity")
  }

  override fun createOpenDelegate(): RoomOpenDelegateMarker = object :
      RoomOpenDelegate(5, "11818dae5cb5552af035ff57766892d0", "cba6f4b26abad41b461437ed5b7edd29") {
    // Builds the whole schema in one pass; IF NOT EXISTS lets it run over a file where some of
    // these tables already exist without failing.
    public override fun createAllTables(connection: SQLiteConnection) {
      // Every NOT NULL here pairs with notNull = true for the same column in onValidateSchema; the
      // trailing year, month and day columns are each nullable, so any date part can be absent on
      // its own.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaEntity` (`mediaId` INTEGER NOT NULL, `type` TEXT NOT NULL, `bannerImage` TEXT, `episodes` INTEGER, `chapters` INTEGER, `volumes` INTEGER, `format` TEXT, `status` TEXT, `genres` TEXT NOT NULL, `country` TEXT NOT NULL, `seasonYear` INTEGER, `averageScore` INTEGER, `popularity` INTEGER NOT NULL, `userPreferred` TEXT NOT NULL, `native` TEXT, `romaji` TEXT, `english` TEXT, `large` TEXT, `blur` INTEGER NOT NULL, `year` INTEGER, `month` INTEGER, `day` INTEGER, PRIMARY KEY(`mediaId`))")
      // No FOREIGN KEY clause, so belongsTo is a plain INTEGER that the database links to no other
      // table; score is REAL, the only REAL column in the schema.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `EntryEntity` (`entryId` INTEGER NOT NULL, `belongsTo` INTEGER NOT NULL, `status` TEXT, `progress` INTEGER NOT NULL, `progressVolumes` INTEGER, `score` REAL NOT NULL, `advancedScores` TEXT NOT NULL, `repeat` INTEGER NOT NULL, `notes` TEXT NOT NULL, `customLists` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `private` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `startedyear` INTEGER, `startedmonth` INTEGER, `startedday` INTEGER, `completedyear` INTEGER, `completedmonth` INTEGER, `completedday` INTEGER, PRIMARY KEY(`entryId`))")
      // Every column is NOT NULL, so an insert must supply all five values.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `StudioEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `favorites` INTEGER NOT NULL, `isAnimationStudio` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      // age is INTEGER here but TEXT in CharacterEntity; keep the two apart when editing either
      // table, since validation checks the declared type of each column.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `StaffEntity` (`id` INTEGER NOT NULL, `image` TEXT, `description` TEXT, `gender` TEXT, `age` INTEGER, `bloodType` TEXT, `isFavorite` INTEGER NOT NULL, `isFavoriteBlocked` INTEGER NOT NULL, `favorites` INTEGER NOT NULL, `language` TEXT, `occupations` TEXT NOT NULL, `activeSince` INTEGER, `activeUntil` INTEGER, `homeTown` TEXT, `userPreferred` TEXT, `first` TEXT, `middle` TEXT, `last` TEXT, `full` TEXT, `native` TEXT, `alternative` TEXT NOT NULL, `bornyear` INTEGER, `bornmonth` INTEGER, `bornday` INTEGER, `diedyear` INTEGER, `diedmonth` INTEGER, `diedday` INTEGER, PRIMARY KEY(`id`))")
      // Has born columns but no died columns, unlike StaffEntity; alternative and
      // alternativeSpoiler are both NOT NULL.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `CharacterEntity` (`id` INTEGER NOT NULL, `image` TEXT, `description` TEXT, `gender` TEXT, `age` TEXT, `bloodType` TEXT, `isFavorite` INTEGER NOT NULL, `isFavoriteBlocked` INTEGER NOT NULL, `favorites` INTEGER NOT NULL, `userPreferred` TEXT, `first` TEXT, `middle` TEXT, `last` TEXT, `full` TEXT, `native` TEXT, `alternative` TEXT NOT NULL, `alternativeSpoiler` TEXT NOT NULL, `bornyear` INTEGER, `bornmonth` INTEGER, `bornday` INTEGER, PRIMARY KEY(`id`))")
      // Bookkeeping table that holds the schema identity hash; it is not an entity and is absent
      // from the invalidation tracker and from dropAllTables.
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again overwrites
      // the hash instead of adding a second row.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11818dae5cb5552af035ff57766892d0')")
    }

    // Drops only the five entity tables; room_master_table survives and is overwritten when
    // createAllTables runs again.
    public override fun dropAllTables(connection: SQLiteConnection) {
      // No table has foreign keys, so the order of these drops does not matter.
      connection.execSQL("DROP TABLE IF EXISTS `MediaEntity`")
      connection.execSQL("DROP TABLE IF EXISTS `EntryEntity`")
      connection.execSQL("DROP TABLE IF EXISTS `StudioEntity`")
      connection.execSQL("DROP TABLE IF EXISTS `StaffEntity`")
      connection.execSQL("DROP TABLE IF EXISTS `CharacterEntity`")
    }

    // No extra setup runs after creation, because createAllTables already writes everything,
    // including the hash row.
    public override fun onCreate(connection: SQLiteConnection) {
    }

    // Runs each time the database is opened and connects the tracker built in
    // createInvalidationTracker to this connection; table-change notifications depend on this.
    public override fun onOpen(connection: SQLiteConnection) {
      internalInitInvalidationTracker(connection)
    }

    // Called before migration steps run; it clears Room's full-text sync triggers so a migration
    // can alter tables, and this schema declares no full-text tables.
    public override fun onPreMigrate(connection: SQLiteConnection): Unit {
      dropFtsSyncTriggers(connection)
    }

    // Nothing extra runs after a migration; the resulting tables are still checked by
    // onValidateSchema.
    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    // Rebuilds the expected shape of each table and compares it with what the file holds, in the
    // order MediaEntity, EntryEntity, StudioEntity, StaffEntity, CharacterEntity. It returns at
    // the first table that differs, so a failure names only that one.
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
      // Keys are column names; the whole map takes part in the comparison, so an extra, missing or
      // retyped column in the file fails validation.
      val _columnsMediaEntity = mutableMapOf<String, TableInfo.Column>()
      // Arguments are name, SQL type, notNull, primary-key position (1 = first key column, 0 = not
      // in the key), default value and origin; this matches `mediaId` INTEGER NOT NULL with
      // PRIMARY KEY(`mediaId`) in createAllTables.
      _columnsMediaEntity.put("mediaId", TableInfo.Column("mediaId", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // Nullable columns pass false as notNull; changing a field's nullability means editing both
      // the CREATE statement and this flag.
      _columnsMediaEntity.put("bannerImage", TableInfo.Column("bannerImage", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("episodes", TableInfo.Column("episodes", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // episodes, chapters and volumes are all nullable INTEGER, matching the CREATE statement, so
      // an absent count is stored as NULL.
      _columnsMediaEntity.put("chapters", TableInfo.Column("chapters", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("volumes", TableInfo.Column("volumes", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("format", TableInfo.Column("format", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("genres", TableInfo.Column("genres", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("country", TableInfo.Column("country", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("seasonYear", TableInfo.Column("seasonYear", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("averageScore", TableInfo.Column("averageScore", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      // popularity is NOT NULL while averageScore above it is nullable; the table rejects a row
      // with a null popularity.
      _columnsMediaEntity.put("popularity", TableInfo.Column("popularity", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // userPreferred is NOT NULL for media but nullable in StaffEntity and CharacterEntity; a
      // column definition copied between tables must keep that table's own flag.
      _columnsMediaEntity.put("userPreferred", TableInfo.Column("userPreferred", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("native", TableInfo.Column("native", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("romaji", TableInfo.Column("romaji", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("english", TableInfo.Column("english", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("large", TableInfo.Column("large", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("blur", TableInfo.Column("blur", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // year, month and day carry no prefix in this table, while other tables prefix them
      // (startedyear, bornyear); names here must match the CREATE statement character for
      // character.
      _columnsMediaEntity.put("year", TableInfo.Column("year", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("month", TableInfo.Column("month", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsMediaEntity.put("day", TableInfo.Column("day", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // Both sets are empty, so the file's table must also have no foreign keys and no indices; an
      // index added in SQL alone would fail the comparison.
      val _foreignKeysMediaEntity = mutableSetOf<TableInfo.ForeignKey>()
      val _indicesMediaEntity = mutableSetOf<TableInfo.Index>()
      val _infoMediaEntity = TableInfo("MediaEntity", _columnsMediaEntity, _foreignKeysMediaEntity,
          _indicesMediaEntity)
      // Reads the live table's columns, foreign keys and indices from the open connection.
      val _existingMediaEntity = TableInfo.read(connection, "MediaEntity")
      // Compares name, columns, foreign keys and indices; a mismatch ends validation here without
      // checking the later tables.
      if (!_infoMediaEntity.equals(_existingMediaEntity)) {
        // The message prints both descriptions so the differing column can be found by comparing
        // Expected with Found; a false result makes the open fail with this text.
        return ValidationResult(false,
            "MediaEntity(moe.galraria.aluminium.data.db.cache.room.MediaEntity).\n"
                + " Expected:\n" + _infoMediaEntity + "\n"
                + " Found:\n" + _existingMediaEntity)
      }
      // EntryEntity follows the same pattern: expected map, read, compare, early return on
      // mismatch.
      val _columnsEntryEntity = mutableMapOf<String, TableInfo.Column>()
      _columnsEntryEntity.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      // belongsTo is NOT NULL, but its foreign-key set below is empty, so any integer value
      // passes.
      _columnsEntryEntity.put("belongsTo", TableInfo.Column("belongsTo", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("progressVolumes", TableInfo.Column("progressVolumes", "INTEGER",
          false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // Declared REAL to match the file; declaring it INTEGER here would fail against the REAL
      // column created above.
      _columnsEntryEntity.put("score", TableInfo.Column("score", "REAL", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("advancedScores", TableInfo.Column("advancedScores", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("repeat", TableInfo.Column("repeat", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // customLists, like advancedScores and notes, is NOT NULL TEXT, so every entry row must
      // carry a value for it.
      _columnsEntryEntity.put("customLists", TableInfo.Column("customLists", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("private", TableInfo.Column("private", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // The started and completed dates each span three nullable INTEGER columns, startedyear
      // through completedday, as in the CREATE statement.
      _columnsEntryEntity.put("startedyear", TableInfo.Column("startedyear", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("startedmonth", TableInfo.Column("startedmonth", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("startedday", TableInfo.Column("startedday", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("completedyear", TableInfo.Column("completedyear", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("completedmonth", TableInfo.Column("completedmonth", "INTEGER", false,
          0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsEntryEntity.put("completedday", TableInfo.Column("completedday", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysEntryEntity = mutableSetOf<TableInfo.ForeignKey>()
      val _indicesEntryEntity = mutableSetOf<TableInfo.Index>()
      val _infoEntryEntity = TableInfo("EntryEntity", _columnsEntryEntity, _foreignKeysEntryEntity,
          _indicesEntryEntity)
      val _existingEntryEntity = TableInfo.read(connection, "EntryEntity")
      if (!_infoEntryEntity.equals(_existingEntryEntity)) {
        return ValidationResult(false,
            "EntryEntity(moe.galraria.aluminium.data.db.cache.room.EntryEntity).\n"
                + " Expected:\n" + _infoEntryEntity + "\n"
                + " Found:\n" + _existingEntryEntity)
      }
      // StudioEntity: every column has notNull = true, and only id has a primary-key position.
      val _columnsStudioEntity = mutableMapOf<String, TableInfo.Column>()
      _columnsStudioEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStudioEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStudioEntity.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsStudioEntity.put("favorites", TableInfo.Column("favorites", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStudioEntity.put("isAnimationStudio", TableInfo.Column("isAnimationStudio", "INTEGER",
          true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysStudioEntity = mutableSetOf<TableInfo.ForeignKey>()
      val _indicesStudioEntity = mutableSetOf<TableInfo.Index>()
      val _infoStudioEntity = TableInfo("StudioEntity", _columnsStudioEntity,
          _foreignKeysStudioEntity, _indicesStudioEntity)
      val _existingStudioEntity = TableInfo.read(connection, "StudioEntity")
      if (!_infoStudioEntity.equals(_existingStudioEntity)) {
        return ValidationResult(false,
            "StudioEntity(moe.galraria.aluminium.data.db.cache.room.StudioEntity).\n"
                + " Expected:\n" + _infoStudioEntity + "\n"
                + " Found:\n" + _existingStudioEntity)
      }
      // StaffEntity has the widest layout in the schema, at 27 columns, all of which must appear
      // here for the comparison to pass.
      val _columnsStaffEntity = mutableMapOf<String, TableInfo.Column>()
      _columnsStaffEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("image", TableInfo.Column("image", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // INTEGER for staff age, while CharacterEntity declares age as TEXT.
      _columnsStaffEntity.put("age", TableInfo.Column("age", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("bloodType", TableInfo.Column("bloodType", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("isFavoriteBlocked", TableInfo.Column("isFavoriteBlocked", "INTEGER",
          true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("favorites", TableInfo.Column("favorites", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("language", TableInfo.Column("language", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("occupations", TableInfo.Column("occupations", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("activeSince", TableInfo.Column("activeSince", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("activeUntil", TableInfo.Column("activeUntil", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("homeTown", TableInfo.Column("homeTown", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("userPreferred", TableInfo.Column("userPreferred", "TEXT", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("first", TableInfo.Column("first", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("middle", TableInfo.Column("middle", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("last", TableInfo.Column("last", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("full", TableInfo.Column("full", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("native", TableInfo.Column("native", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // alternative is NOT NULL TEXT in both StaffEntity and CharacterEntity.
      _columnsStaffEntity.put("alternative", TableInfo.Column("alternative", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("bornyear", TableInfo.Column("bornyear", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("bornmonth", TableInfo.Column("bornmonth", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("bornday", TableInfo.Column("bornday", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // The died columns exist only for staff; CharacterEntity stops at bornday.
      _columnsStaffEntity.put("diedyear", TableInfo.Column("diedyear", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("diedmonth", TableInfo.Column("diedmonth", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsStaffEntity.put("diedday", TableInfo.Column("diedday", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysStaffEntity = mutableSetOf<TableInfo.ForeignKey>()
      val _indicesStaffEntity = mutableSetOf<TableInfo.Index>()
      val _infoStaffEntity = TableInfo("StaffEntity", _columnsStaffEntity, _foreignKeysStaffEntity,
          _indicesStaffEntity)
      val _existingStaffEntity = TableInfo.read(connection, "StaffEntity")
      if (!_infoStaffEntity.equals(_existingStaffEntity)) {
        return ValidationResult(false,
            "StaffEntity(moe.galraria.aluminium.data.db.cache.room.StaffEntity).\n"
                + " Expected:\n" + _infoStaffEntity + "\n"
                + " Found:\n" + _existingStaffEntity)
      }
      // The CharacterEntity check comes last, so passing it means all five tables matched.
      val _columnsCharacterEntity = mutableMapOf<String, TableInfo.Column>()
      _columnsCharacterEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("image", TableInfo.Column("image", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("description", TableInfo.Column("description", "TEXT", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // TEXT here, matching `age` TEXT in this table's CREATE statement.
      _columnsCharacterEntity.put("age", TableInfo.Column("age", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("bloodType", TableInfo.Column("bloodType", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("isFavoriteBlocked", TableInfo.Column("isFavoriteBlocked",
          "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("favorites", TableInfo.Column("favorites", "INTEGER", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("userPreferred", TableInfo.Column("userPreferred", "TEXT", false,
          0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("first", TableInfo.Column("first", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("middle", TableInfo.Column("middle", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("last", TableInfo.Column("last", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("full", TableInfo.Column("full", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("native", TableInfo.Column("native", "TEXT", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("alternative", TableInfo.Column("alternative", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      // alternativeSpoiler exists only on characters and is NOT NULL.
      _columnsCharacterEntity.put("alternativeSpoiler",
          TableInfo.Column("alternativeSpoiler", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("bornyear", TableInfo.Column("bornyear", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("bornmonth", TableInfo.Column("bornmonth", "INTEGER", false, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCharacterEntity.put("bornday", TableInfo.Column("bornday", "INTEGER", false, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      // Like every other table here, CharacterEntity has no foreign keys or indices.
      val _foreignKeysCharacterEntity = mutableSetOf<TableInfo.ForeignKey>()
      val _indicesCharacterEntity = mutableSetOf<TableInfo.Index>()
      val _infoCharacterEntity = TableInfo("CharacterEntity", _columnsCharacterEntity,
          _foreignKeysCharacterEntity, _indicesCharacterEntity)
      val _existingCharacterEntity = TableInfo.read(connection, "CharacterEntity")
      if (!_infoCharacterEntity.equals(_existingCharacterEntity)) {
        return ValidationResult(false,
            "CharacterEntity(moe.galraria.aluminium.data.db.cache.room.CharacterEntity).\n"
                + " Expected:\n" + _infoCharacterEntity + "\n"
                + " Found:\n" + _existingCharacterEntity)
      }
      // Reached only when every table matched; the message is null because there is nothing to
      // report.
      return ValidationResult(true, null)
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * they were supplied when the database is built; MediaEntity has no DAO, so nothing is listed
   * for it.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(EntryDao::class, EntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StudioDao::class, StudioDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StaffDao::class, StaffDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CharacterDao::class, CharacterDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so the set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Returns no automatic migrations, and the map argument is never read, because no spec
       * classes are declared above.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * Empties every entity table; no table has foreign keys.
   */
  public override fun clearAllTables() {
    // This list must match the entities in @Database; a table left out here would keep its rows
    // after a clear.
    super.performClear(false, "MediaEntity", "EntryEntity", "StudioEntity", "StaffEntity",
        "CharacterEntity")
  }

  /**
   * Each accessor returns the same lazily built DAO on every call.
   */
  public override fun entryDao(): EntryDao = _entryDao.value

  public override fun studioDao(): StudioDao = _studioDao.value

  public override fun staffDao(): StaffDao = _staffDao.value

  public override fun characterDao(): CharacterDao = _characterDao.value
}
