/*
 * Builds a JsonDatabaseImpl over the given Android SQLite driver; this function itself does not
 * run Schema.create.
 */
package com.apollographql.apollo.cache.normalized.sql.internal.json.apollonormalizedcachesqlite

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.apollographql.apollo.cache.normalized.sql.internal.json.JsonDatabase
import kotlin.reflect.KClass

internal fun KClass<JsonDatabase.Companion>.createDatabase(driver: AndroidSqliteDriver): JsonDatabase {
  return JsonDatabaseImpl(driver)
}
