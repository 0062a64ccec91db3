package moe.galraria.aluminium.data.db.cache.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName", "FunctionName")
public class StudioDao_Impl(
  private val __db: RoomDatabase,
) : StudioDao {
  private val __insertAdapterOfStudioEntity: EntityInsertAdapter<StudioEntity> = object : EntityInsertAdapter<StudioEntity>() {
    // INSERT OR REPLACE overwrites a row with an existing id, so caching the same studio again
    // never fails on the primary key.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StudioEntity` (`id`,`name`,`isFavorite`,`favorites`,`isAnimationStudio`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: StudioEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      // SQLite has no boolean type, so true is stored as 1 and false as 0.
      val _tmp: Int = if (entity.isFavorite) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      statement.bindLong(4, entity.favorites.toLong())
      val _tmp_1: Int = if (entity.isAnimationStudio) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
    }
  }

  public companion object
}
