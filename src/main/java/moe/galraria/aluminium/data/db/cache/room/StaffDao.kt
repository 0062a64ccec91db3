package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Dao

@Dao
interface StaffDao
