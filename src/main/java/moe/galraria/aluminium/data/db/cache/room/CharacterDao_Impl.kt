/*
 * Stores and reads CharacterEntity rows in the CharacterEntity table through Room's connection
 * API. Writes go through insertAdapter, which flattens the embedded name and birth date into
 * twenty positional parameters and encodes the two alternative-name lists as JSON through the
 * shared Converters instance. observeByIds builds a SELECT with one placeholder per requested id
 * and rebuilds each entity from the columns in that same order. The column lists in both SQL
 * strings and every index used in bind and in the read loop must therefore change together.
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
import moe.galraria.aluminium.api.character.CharacterName
import moe.galraria.aluminium.core.domain.FuzzyDate

/**
 * The Room implementation of [CharacterDao].
 */
internal class CharacterDao_Impl(private val database: RoomDatabase) : CharacterDao {
    /**
     * One Converters instance serves both binding and reading, so the JSON written for alternative
     * and alternativeSpoiler is decoded by the fromJson that matches the toJson that wrote it.
     */
    internal val converters: Converters = Converters()

    private val insertAdapter = object : EntityInsertAdapter<CharacterEntity>() {
        protected override fun createQuery(): String {
            // OR REPLACE means inserting an entity whose id already exists replaces that whole
            // row, flags and favorite count included, instead of failing on the primary key.
            return "INSERT OR REPLACE INTO `CharacterEntity` (`id`,`image`,`description`,`gender`,`age`,`bloodType`,`isFavorite`,`isFavoriteBlocked`,`favorites`,`userPreferred`,`first`,`middle`,`last`,`full`,`native`,`alternative`,`alternativeSpoiler`,`bornyear`,`bornmonth`,`bornday`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        // Parameters are 1-based and follow the column order of createQuery: id is 1, the scalar
        // fields are 2 to 9, the name parts are 10 to 17 and the birth date is 18 to 20.
        protected override fun bind(statement: SQLiteStatement, entity: CharacterEntity) {
            statement.bindLong(1, entity.id.toLong())
            val _tmpimage: String? = entity.image
            if (_tmpimage == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpimage)
            }
            val _tmpdescription: String? = entity.description
            if (_tmpdescription == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpdescription)
            }
            val _tmpgender: String? = entity.gender
            if (_tmpgender == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpgender)
            }
            val _tmpage: String? = entity.age
            if (_tmpage == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpage)
            }
            val _tmpbloodType: String? = entity.bloodType
            if (_tmpbloodType == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpbloodType)
            }
            // SQLite has no boolean type, so flags are stored as 0 or 1 and read back as true for
            // any nonzero value.
            val _tmpisFavorite: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(7, _tmpisFavorite.toLong())
            val _tmpisFavoriteBlocked: Int = if (entity.isFavoriteBlocked) 1 else 0
            statement.bindLong(8, _tmpisFavoriteBlocked.toLong())
            statement.bindLong(9, entity.favorites.toLong())
            val _tmpName: CharacterName = entity.name
            val _tmpuserPreferred: String? = _tmpName.userPreferred
            if (_tmpuserPreferred == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpuserPreferred)
            }
            val _tmpfirst: String? = _tmpName.first
            if (_tmpfirst == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpfirst)
            }
            val _tmpmiddle: String? = _tmpName.middle
            if (_tmpmiddle == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpmiddle)
            }
            val _tmplast: String? = _tmpName.last
            if (_tmplast == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmplast)
            }
            val _tmpfull: String? = _tmpName.full
            if (_tmpfull == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpfull)
            }
            val _tmpnative: String? = _tmpName.native
            if (_tmpnative == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, _tmpnative)
            }
            // Both alternative-name lists are non-null, so they are always bound as JSON text; an
            // empty list is stored as [] rather than as NULL.
            val _stmtValue: List<String> = _tmpName.alternative
            val _tmp: String = converters.toJson(_stmtValue)
            statement.bindText(16, _tmp)
            val _stmtValue_1: List<String> = _tmpName.alternativeSpoiler
            val _tmp_1: String = converters.toJson(_stmtValue_1)
            statement.bindText(17, _tmp_1)
            // When the date itself is null, all three born columns are null. A FuzzyDate whose
            // year, month and day are all null is stored the same way, and the read path turns
            // both cases back into a null dateOfBirth.
            val _tmpdateOfBirth: FuzzyDate? = entity.dateOfBirth
            if (_tmpdateOfBirth != null) {
                val _tmp_2: Int? = _tmpdateOfBirth.year
                if (_tmp_2 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmp_2.toLong())
                }
                val _tmp_3: Int? = _tmpdateOfBirth.month
                if (_tmp_3 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, _tmp_3.toLong())
                }
                val _tmp_4: Int? = _tmpdateOfBirth.day
                if (_tmp_4 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, _tmp_4.toLong())
                }
            } else {
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
            }
        }
    }

    /**
     * Runs on a writable connection inside a transaction, so every entity of one vararg call is
     * written together.
     */
    override suspend fun insert(vararg character: CharacterEntity): Unit = performSuspending(database, false, true) { _connection ->
        insertAdapter.insert(_connection, character)
    }

    override fun observeByIds(ids: Collection<Int>): Flow<List<CharacterEntity>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`image`,`description`,`gender`,`age`,`bloodType`,`isFavorite`,`isFavoriteBlocked`,`favorites`,`userPreferred`,`first`,`middle`,`last`,`full`,`native`,`alternative`,`alternativeSpoiler`,`bornyear`,`bornmonth`,`bornday` FROM `CharacterEntity` WHERE `id` IN (")
        // Appends one comma-separated placeholder per id. For ids [7, 42] the SQL ends in IN
        // (?,?), and the loop below binds 7 to parameter 1 and 42 to parameter 2.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Registered on CharacterEntity, so an insert there re-runs the query.
        return createFlow(database, false, arrayOf("CharacterEntity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Binding follows the collection's iteration order, and the number of values bound
                // must equal ids.size used for the placeholders. A duplicate id only repeats a
                // value in the IN list and does not duplicate rows.
                for (_item: Int in ids) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                val _result: MutableList<CharacterEntity> = mutableListOf<CharacterEntity>()
                // Read indices are 0-based result columns, one less than the bind positions:
                // userPreferred is bound at 10 but read at 9, and the born columns bound at 18 to
                // 20 are read at 17 to 19. Rows come back in the order SQLite returns them, not
                // the order of ids.
                while (_stmt.step()) {
                  _result.add(
                      CharacterEntity(
                          id = _stmt.getLong(0).toInt(),
                          name = CharacterName(
                              userPreferred = if (_stmt.isNull(9)) null else _stmt.getText(9),
                              first = if (_stmt.isNull(10)) null else _stmt.getText(10),
                              middle = if (_stmt.isNull(11)) null else _stmt.getText(11),
                              last = if (_stmt.isNull(12)) null else _stmt.getText(12),
                              full = if (_stmt.isNull(13)) null else _stmt.getText(13),
                              native = if (_stmt.isNull(14)) null else _stmt.getText(14),
                              alternative = converters.fromJson(_stmt.getText(15)),
                              alternativeSpoiler = converters.fromJson(_stmt.getText(16)),
                          ),
                          image = if (_stmt.isNull(1)) null else _stmt.getText(1),
                          description = if (_stmt.isNull(2)) null else _stmt.getText(2),
                          gender = if (_stmt.isNull(3)) null else _stmt.getText(3),
                          dateOfBirth = if (_stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19)) null else FuzzyDate(if (_stmt.isNull(17)) null else _stmt.getLong(17).toInt(), if (_stmt.isNull(18)) null else _stmt.getLong(18).toInt(), if (_stmt.isNull(19)) null else _stmt.getLong(19).toInt()),
                          age = if (_stmt.isNull(4)) null else _stmt.getText(4),
                          bloodType = if (_stmt.isNull(5)) null else _stmt.getText(5),
                          isFavorite = _stmt.getLong(6).toInt() != 0,
                          isFavoriteBlocked = _stmt.getLong(7).toInt() != 0,
                          favorites = _stmt.getLong(8).toInt(),
                      )
                  )
                }
                // The finished list is the block's value, which createFlow emits as the flow's
                // next element.
                _result
            } finally {
                // Closing in finally releases the prepared statement even when a JSON decode or a
                // column getter throws partway through the rows.
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * Empty because no converter is handed in from outside.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
