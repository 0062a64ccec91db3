/*
 * Room data access for cached staff, splitting each StaffEntity across 27 flat columns on write
 * and joining them back on read. The insert adapter is set up once in init and binds fields in the
 * column order of its INSERT OR REPLACE statement. observeByIds reads that same order back using
 * zero-based indexes. Both paths share one Converters instance for the JSON-encoded list columns,
 * and insert runs inside a writing transaction.
 */
package moe.galraria.aluminium.data.db.cache.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import moe.galraria.aluminium.api.staff.StaffName
import moe.galraria.aluminium.core.domain.FuzzyDate

@Suppress(
  "UNCHECKED_CAST"
)
public class StaffDao_Impl(
  private val __db: RoomDatabase,
) : StaffDao {
  /**
   * One instance serves both the bind code and the row reader, so text written by toJson is parsed
   * by the same instance's fromJson.
   */
  private val __converters: Converters = Converters()

  /** The type converters, read by the query code in app. */
  internal val converters: Converters get() = __converters

  /**
   * Assigned once in init; it prepares the statement below and calls bind for each entity passed
   * to insert.
   */
  private val __insertAdapterOfStaffEntity: EntityInsertAdapter<StaffEntity>

  init {
    this.__insertAdapterOfStaffEntity = object : EntityInsertAdapter<StaffEntity>() {
      // Placeholder N matches the Nth listed column: the StaffName parts fill 15 to 21, and the
      // birth and death dates fill 22 to 27. Adding a column therefore means renumbering both the
      // bind and the read code.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StaffEntity` (`id`,`image`,`description`,`gender`,`age`,`bloodType`,`isFavorite`,`isFavoriteBlocked`,`favorites`,`language`,`occupations`,`activeSince`,`activeUntil`,`homeTown`,`userPreferred`,`first`,`middle`,`last`,`full`,`native`,`alternative`,`bornyear`,`bornmonth`,`bornday`,`diedyear`,`diedmonth`,`diedday`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StaffEntity) {
        // Bind indexes start at 1; a nullable field binds SQL NULL instead of text or a number.
        statement.bindLong(1, entity.id.toLong())
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpImage)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGender)
        }
        val _tmpAge: Int? = entity.age
        if (_tmpAge == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpAge.toLong())
        }
        val _tmpBloodType: String? = entity.bloodType
        if (_tmpBloodType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBloodType)
        }
        // Booleans are stored as 1 or 0 and read back as true for any nonzero value.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isFavoriteBlocked) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindLong(9, entity.favorites.toLong())
        val _tmpLanguage: String? = entity.language
        if (_tmpLanguage == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLanguage)
        }
        // occupations is always encoded to text, so column 11 is never bound as NULL.
        val _tmpJson: String = __converters.toJson(entity.occupations)
        statement.bindText(11, _tmpJson)
        val _tmpActiveSince: Int? = entity.activeSince
        if (_tmpActiveSince == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpActiveSince.toLong())
        }
        val _tmpActiveUntil: Int? = entity.activeUntil
        if (_tmpActiveUntil == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpActiveUntil.toLong())
        }
        val _tmpHomeTown: String? = entity.homeTown
        if (_tmpHomeTown == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpHomeTown)
        }
        // The name has no column of its own; its fields are spread over columns 15 to 21.
        val _tmpName: StaffName = entity.name
        val _tmpUserPreferred: String? = _tmpName.userPreferred
        if (_tmpUserPreferred == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpUserPreferred)
        }
        val _tmpFirst: String? = _tmpName.first
        if (_tmpFirst == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpFirst)
        }
        val _tmpMiddle: String? = _tmpName.middle
        if (_tmpMiddle == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpMiddle)
        }
        val _tmpLast: String? = _tmpName.last
        if (_tmpLast == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpLast)
        }
        val _tmpFull: String? = _tmpName.full
        if (_tmpFull == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpFull)
        }
        val _tmpNative: String? = _tmpName.native
        if (_tmpNative == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpNative)
        }
        // Null alternative names are dropped before encoding, so the list ["A", null] is stored as
        // the encoding of ["A"] and reads back with one element.
        val _tmpJson_1: String = __converters.toJson(_tmpName.alternative.filterNotNull())
        statement.bindText(21, _tmpJson_1)
        // A missing date binds all three columns as NULL. A partial date, such as year 1990 with
        // no month or day, binds 1990, NULL, NULL.
        val _tmpDateOfBirth: FuzzyDate? = entity.dateOfBirth
        if (_tmpDateOfBirth != null) {
          val _tmpYear: Int? = _tmpDateOfBirth.year
          if (_tmpYear == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpDateOfBirth.month
          if (_tmpMonth == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpDateOfBirth.day
          if (_tmpDay == null) {
            statement.bindNull(24)
          } else {
            statement.bindLong(24, _tmpDay.toLong())
          }
        } else {
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
        }
        // The death date follows the same three-column rule in columns 25 to 27.
        val _tmpDateOfDeath: FuzzyDate? = entity.dateOfDeath
        if (_tmpDateOfDeath != null) {
          val _tmpYear_1: Int? = _tmpDateOfDeath.year
          if (_tmpYear_1 == null) {
            statement.bindNull(25)
          } else {
            statement.bindLong(25, _tmpYear_1.toLong())
          }
          val _tmpMonth_1: Int? = _tmpDateOfDeath.month
          if (_tmpMonth_1 == null) {
            statement.bindNull(26)
          } else {
            statement.bindLong(26, _tmpMonth_1.toLong())
          }
          val _tmpDay_1: Int? = _tmpDateOfDeath.day
          if (_tmpDay_1 == null) {
            statement.bindNull(27)
          } else {
            statement.bindLong(27, _tmpDay_1.toLong())
          }
        } else {
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
        }
      }
    }
  }

  /**
   * Runs as a writing transaction, so every entity in the vararg batch is written together; a row
   * with an existing id is replaced, not merged.
   */
  override suspend fun insert(vararg staff: StaffEntity): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStaffEntity.insert(_connection, staff)
  }

  /**
   * The IN list gets one placeholder per element of ids, so the SQL is rebuilt on each call; three
   * ids yield IN (?,?,?).
   */
  override fun observeByIds(ids: Collection<Int>): Flow<List<StaffEntity>> {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("SELECT `id`,`image`,`description`,`gender`,`age`,`bloodType`,`isFavorite`,`isFavoriteBlocked`,`favorites`,`language`,`occupations`,`activeSince`,`activeUntil`,`homeTown`,`userPreferred`,`first`,`middle`,`last`,`full`,`native`,`alternative`,`bornyear`,`bornmonth`,`bornday`,`diedyear`,`diedmonth`,`diedday` FROM `StaffEntity` WHERE `id` IN (")
      appendPlaceholders(_stringBuilder, ids.size)
      _stringBuilder.append(")")
      // The SQL text is fixed here, but the block below iterates ids again on every re-run, so ids
      // must not change size after this call.
      val _sql: String = _stringBuilder.toString()
      // Registered on StaffEntity, so an insert there re-runs the query.
      return createFlow(__db, false, arrayOf("StaffEntity")) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
              var _argIndex: Int = 1
              // Ids bind in iteration order from index 1. Duplicate ids add placeholders, but each
              // matching row still appears once. With no ORDER BY, the rows need not follow the
              // order of ids.
              for (_item: Int in ids) {
                  _stmt.bindLong(_argIndex, _item.toLong())
                  _argIndex++
              }
              val _result: MutableList<StaffEntity> = mutableListOf<StaffEntity>()
              // Each step yields one row. Reads use zero-based indexes, one below the bind index,
              // so userPreferred, bound at 15, is read at 14.
              while (_stmt.step()) {
                // A date comes back as null only when all three of its columns are NULL, so a
                // FuzzyDate whose parts were all null returns as null rather than as an empty
                // date.
                _result.add(
                    StaffEntity(
                        id = _stmt.getLong(0).toInt(),
                        name = StaffName(
                            userPreferred = if (_stmt.isNull(14)) null else _stmt.getText(14),
                            first = if (_stmt.isNull(15)) null else _stmt.getText(15),
                            middle = if (_stmt.isNull(16)) null else _stmt.getText(16),
                            last = if (_stmt.isNull(17)) null else _stmt.getText(17),
                            full = if (_stmt.isNull(18)) null else _stmt.getText(18),
                            native = if (_stmt.isNull(19)) null else _stmt.getText(19),
                            alternative = __converters.fromJson(_stmt.getText(20)),
                        ),
                        image = if (_stmt.isNull(1)) null else _stmt.getText(1),
                        description = if (_stmt.isNull(2)) null else _stmt.getText(2),
                        gender = if (_stmt.isNull(3)) null else _stmt.getText(3),
                        dateOfBirth = if (_stmt.isNull(21) && _stmt.isNull(22) && _stmt.isNull(23)) null else FuzzyDate(if (_stmt.isNull(21)) null else _stmt.getLong(21).toInt(), if (_stmt.isNull(22)) null else _stmt.getLong(22).toInt(), if (_stmt.isNull(23)) null else _stmt.getLong(23).toInt()),
                        age = if (_stmt.isNull(4)) null else _stmt.getLong(4).toInt(),
                        bloodType = if (_stmt.isNull(5)) null else _stmt.getText(5),
                        isFavorite = _stmt.getLong(6).toInt() != 0,
                        isFavoriteBlocked = _stmt.getLong(7).toInt() != 0,
                        favorites = _stmt.getLong(8).toInt(),
                        language = if (_stmt.isNull(9)) null else _stmt.getText(9),
                        occupations = __converters.fromJson(_stmt.getText(10)),
                        dateOfDeath = if (_stmt.isNull(24) && _stmt.isNull(25) && _stmt.isNull(26)) null else FuzzyDate(if (_stmt.isNull(24)) null else _stmt.getLong(24).toInt(), if (_stmt.isNull(25)) null else _stmt.getLong(25).toInt(), if (_stmt.isNull(26)) null else _stmt.getLong(26).toInt()),
                        activeSince = if (_stmt.isNull(11)) null else _stmt.getLong(11).toInt(),
                        activeUntil = if (_stmt.isNull(12)) null else _stmt.getLong(12).toInt(),
                        homeTown = if (_stmt.isNull(13)) null else _stmt.getText(13),
                    )
                )
              }
              // The list is empty when no id matches.
              _result
          } finally {
              // Closing in finally frees the statement even if a row fails to decode.
              _stmt.close()
          }
      }
  }

  public companion object {
    /**
     * Empty because no converter is handed in from outside.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
