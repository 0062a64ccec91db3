/*
 * Implements StudioDao on a RoomDatabase. insert passes each StudioEntity to an adapter that binds
 * it into an INSERT OR REPLACE statement. observeStudios builds an IN query with one placeholder
 * per id and runs it inside a Flow, rebuilding each entity from fixed column indices.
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

@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName", "FunctionName")
public class StudioDao_Impl(
  private val __db: RoomDatabase,
) : StudioDao {
  /**
   * Bind indices 1 to 5 follow the column list in createQuery, so changing one without the other
   * writes values into the wrong columns.
   */
  private val __insertAdapterOfStudioEntity: EntityInsertAdapter<StudioEntity> = object : EntityInsertAdapter<StudioEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StudioEntity` (`id`,`name`,`isFavorite`,`favorites`,`isAnimationStudio`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: StudioEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      // SQLite has no boolean type, so true is stored as 1; the read side treats any non-zero
      // value as true.
      val _tmp: Int = if (entity.isFavorite) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      statement.bindLong(4, entity.favorites.toLong())
      val _tmp_1: Int = if (entity.isAnimationStudio) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
    }
  }

  /**
   * Runs on a writable connection inside a transaction, so a vararg batch is written together.
   */
  override suspend fun insert(vararg studio: StudioEntity): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStudioEntity.insert(_connection, studio)
  }

  override fun observeStudios(ids: Collection<Int>): Flow<List<StudioEntity>> {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("SELECT `id`,`name`,`isFavorite`,`favorites`,`isAnimationStudio` FROM `StudioEntity` WHERE `id` IN (")
      // Adds one ? per id, so three ids give IN (?,?,?); an empty collection gives IN (), which
      // matches no rows.
      appendPlaceholders(_stringBuilder, ids.size)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Registered on StudioEntity, so an insert there re-runs the query.
      return createFlow(__db, false, arrayOf("StudioEntity")) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
              // SQLite parameters are 1-based and are bound in the iteration order of ids.
              var _argIndex: Int = 1
              for (_item: Int in ids) {
                  _stmt.bindLong(_argIndex, _item.toLong())
                  _argIndex++
              }
              val _result: MutableList<StudioEntity> = mutableListOf<StudioEntity>()
              // Row order is whatever SQLite returns, not the order of ids, and a repeated id
              // still yields one row.
              while (_stmt.step()) {
                _result.add(
                    StudioEntity(
                        id = _stmt.getLong(0).toInt(),
                        name = _stmt.getText(1),
                        isFavorite = _stmt.getLong(2).toInt() != 0,
                        favorites = _stmt.getLong(3).toInt(),
                        isAnimationStudio = _stmt.getLong(4).toInt() != 0,
                    )
                )
              }
              _result
          } finally {
              // The finally block closes the statement even when binding or reading throws.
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
